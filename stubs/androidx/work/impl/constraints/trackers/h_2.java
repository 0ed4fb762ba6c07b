package androidx.work.impl.constraints.trackers;

/** Short name of a module that holds the parts a performance-monitoring component is built from. */
public class h_2 {
    public Object b;
    public Object c;
    public Object d;
    public Object e;

    public h_2(Object b, Object c, Object d, Object e) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
