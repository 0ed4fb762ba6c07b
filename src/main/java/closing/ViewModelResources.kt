/*
 * Collects the closeables of one view model and closes them in clear. The set is copied and
 * emptied under lock, then each copy is closed.
 */
package closing

import java.io.Closeable

/** The closeables of one view model, closed once when the model is cleared. */
class ViewModelResources {
    @JvmField val lock = Any()
    @JvmField val closeables: MutableSet<Closeable> = LinkedHashSet()
    @Volatile @JvmField var cleared = false

    fun clear() {
        val toClose = synchronized(lock) {
            cleared = true
            closeables.toList().also { closeables.clear() }
        }
        // Closing runs outside lock, so a slow close does not hold it.
        toClose.forEach(::close)
    }

    companion object {
        @JvmStatic
        fun close(closeable: Closeable) {
            try {
                closeable.close()
            } catch (e: Exception) {
                // Any exception from close is rethrown wrapped in RuntimeException.
                throw RuntimeException(e)
            }
        }
    }
}
