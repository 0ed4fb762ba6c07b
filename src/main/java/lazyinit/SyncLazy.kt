package lazyinit

import functions.Action

/** Computes its value once, under a lock. */
class SyncLazy(initializer: Action) : Lazy() {
    private var initializer: Action? = initializer
    @Volatile
    private var currentValue: Any? = UninitializedValue.INSTANCE

    override val value: Any?
        get() {
            val first = currentValue
            if (first !== UninitializedValue.INSTANCE) return first
            return synchronized(this) {
                val second = currentValue
                if (second !== UninitializedValue.INSTANCE) second
                else initializer!!.invoke().also {
                    currentValue = it
                    initializer = null
                }
            }
        }

    override fun isInitialized(): Boolean = currentValue !== UninitializedValue.INSTANCE
}
