package app.image.source

import okio.Buffer
import okio.ForwardingSource
import okio.Source

/** Reads source, keeping a read error in exception (and ending the stream) instead of throwing it. */
class ErrorCatcher(source: Source) : ForwardingSource(source) {
    var exception: Exception? = null

    override fun read(sink: Buffer, byteCount: Long): Long =
        try {
            super.read(sink, byteCount)
        } catch (e: Exception) {
            exception = e
            -1L
        }
}
