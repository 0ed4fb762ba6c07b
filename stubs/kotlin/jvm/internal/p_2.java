// Short name of kotlin.jvm.internal.Ref.BooleanRef (a final class): a boolean shared by lambdas, element its value.
package kotlin.jvm.internal;

public final class p_2 {
    public boolean element;
}
