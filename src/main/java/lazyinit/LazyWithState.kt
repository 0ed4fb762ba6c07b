package lazyinit

import functions.Action

/** Computes its value on first use with no guard: for one thread only. */
class LazyWithState : Lazy {
    var initializer: Action? = null
    var currentValue: Any? = UninitializedValue.INSTANCE

    override val value: Any?
        get() {
            if (currentValue === UninitializedValue.INSTANCE) {
                currentValue = initializer!!.invoke()
                initializer = null
            }
            return currentValue
        }

    override fun isInitialized(): Boolean = currentValue !== UninitializedValue.INSTANCE
}
