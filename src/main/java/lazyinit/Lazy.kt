package lazyinit

/** A value computed on first use. */
typealias Lazy = kotlin.Lazy<Any?>
