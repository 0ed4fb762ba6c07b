// Stand-in for the Play Billing library: the builder of a product's purchase params (details b, offer token c), under
// the short name that the code gives it.
package androidx.recyclerview.widget;

public class A0_2 {
    public Object b;
    public Object c;

    public A0_2(int kind) {
    }
}
