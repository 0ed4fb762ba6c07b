package app.streams

import okio.BufferedSource
import okio.Source
import okio.buffer

object Streams {
    /** The source with a buffer in front. */
    @JvmStatic
    fun buffer(source: Source): BufferedSource = source.buffer()
}
