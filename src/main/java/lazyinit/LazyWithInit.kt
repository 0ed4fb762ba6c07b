/*
 * Lock-free lazy value: the initializer may run on several threads at once, but compareAndSet
 * keeps only the first stored result.
 */
package lazyinit

import functions.Action
import java.util.concurrent.atomic.AtomicReference

/** Computes its value without a lock; when threads race, the first value stored wins. */
class LazyWithInit : Lazy {
    @Volatile
    var initializer: Action? = null
    /**
     * Holds the UninitializedValue marker until a value is stored; setting currentValue bypasses
     * the initializer.
     */
    private val stored = AtomicReference<Any?>(UninitializedValue.INSTANCE)
    var currentValue: Any?
        get() = stored.get()
        set(value) = stored.set(value)

    override val value: Any?
        get() {
            val first = stored.get()
            if (first !== UninitializedValue.INSTANCE) return first
            // With no initializer, whatever is stored is returned, even the marker.
            val init = initializer
            if (init != null) {
                val computed = init.invoke()
                // Threads that lose the race discard their computed value and return the winner's
                // value from stored.
                if (stored.compareAndSet(UninitializedValue.INSTANCE, computed)) {
                    initializer = null
                    return computed
                }
            }
            return stored.get()
        }

    override fun isInitialized(): Boolean = stored.get() !== UninitializedValue.INSTANCE
}
