package core

/**
 * A value made on first use and kept.
 */
interface LazyValue {
    fun getValue(): Any?
}
