package inject

/**
 * Gives an instance when asked.
 */
fun interface ValueProvider {
    fun get(): Any?
}
