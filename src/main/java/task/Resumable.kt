package task

/** Work waiting for a value; resume hands it over. */
fun interface Resumable<T> {
    fun resume(value: T)
}
