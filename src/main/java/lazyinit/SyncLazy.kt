/*
 * Double-checked lazy value: a volatile read skips the lock once the value is computed, and the
 * lock makes the initializer run at most once.
 */
package lazyinit

import functions.Supplier

/** Computes its value once, under a lock. */
class SyncLazy<T>(initializer: Supplier<T>) : kotlin.Lazy<T> {
    private var initializer: Supplier<T>? = initializer
    @Volatile
    private var currentValue: Any? = UninitializedValue.INSTANCE

    @Suppress("UNCHECKED_CAST")
    override val value: T
        get() {
            val first = currentValue
            if (first !== UninitializedValue.INSTANCE) return first as T
            // Re-checks under the lock because another thread may have finished while this one
            // waited.
            return synchronized(this) {
                val second = currentValue
                if (second !== UninitializedValue.INSTANCE) second as T
                else initializer!!.invoke().also {
                    currentValue = it
                    // Drops the supplier once its value is stored, so it is not run again.
                    initializer = null
                }
            }
        }

    override fun isInitialized(): Boolean = currentValue !== UninitializedValue.INSTANCE

    /**
     * Reads value only after initialization, so printing never triggers the computation.
     */
    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}
