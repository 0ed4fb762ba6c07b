package inject

/** Supplies a component that may become available later. */
fun interface ComponentSupplier {
    fun get(): Any?
}
