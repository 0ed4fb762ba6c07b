// Short name for the Kotlin runtime's Ref.ObjectRef: a captured variable the lambda may change.
package kotlin.jvm.internal;

public final class r_2 {
    public Object a;
}
