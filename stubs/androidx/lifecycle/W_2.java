package androidx.lifecycle;

/** Short name for ProcessLifecycleOwner: i_2 is its instance, f its lifecycle, f.a adds an observer. */
public final class W_2 {
    public static final W_2 i_2 = new W_2();
    public final Registry f = new Registry();

    public static final class Registry {
        public void a(LifecycleObserver observer) {
            ProcessLifecycleOwner.get().getLifecycle().addObserver(observer);
        }
    }
}
