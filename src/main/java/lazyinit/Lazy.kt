package lazyinit

import kotlin.reflect.KProperty

/** A value computed on first use; a property declared with its type may delegate to it. */
abstract class Lazy : kotlin.Lazy<Any?> {
    @Suppress("UNCHECKED_CAST")
    operator fun <T> getValue(thisRef: Any?, property: KProperty<*>): T = value as T

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}
