package androidx.lifecycle;

/**
 * Short name for DefaultLifecycleObserver: c = onCreate, k = onStart, a = onResume, i = onPause,
 * l = onStop, b = onDestroy.
 */
public interface j_2 extends DefaultLifecycleObserver {
    void c(LifecycleOwner owner);
    void k(LifecycleOwner owner);
    void a(LifecycleOwner owner);
    void i(LifecycleOwner owner);
    void l(LifecycleOwner owner);
    void b(LifecycleOwner owner);

    @Override default void onCreate(LifecycleOwner owner) { c(owner); }
    @Override default void onStart(LifecycleOwner owner) { k(owner); }
    @Override default void onResume(LifecycleOwner owner) { a(owner); }
    @Override default void onPause(LifecycleOwner owner) { i(owner); }
    @Override default void onStop(LifecycleOwner owner) { l(owner); }
    @Override default void onDestroy(LifecycleOwner owner) { b(owner); }
}
