package androidx.lifecycle

/** Short names for lifecycle types that the code only names. */
typealias E_2 = LifecycleObserver
typealias F_2 = LifecycleOwner
typealias s0_2 = ViewModelStore
typealias t0_2 = ViewModelStoreOwner
