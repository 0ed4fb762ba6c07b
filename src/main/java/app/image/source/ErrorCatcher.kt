package app.image.source

import okio.Buffer
import okio.ForwardingSource
import okio.Source

/** Keeps the error a read met, which BitmapFactory would otherwise swallow. */
class ErrorCatcher(delegate: Source) : ForwardingSource(delegate) {
    var exception: Exception? = null

    override fun read(sink: Buffer, byteCount: Long): Long = try {
        super.read(sink, byteCount)
    } catch (e: Exception) {
        exception = e
        throw e
    }
}
