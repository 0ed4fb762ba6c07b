/*
 * Thin wrapper over an okio BufferedSource; its Buffer reads from the same upstream's buffer.
 */
package io

import java.io.EOFException

/** A buffered source of bytes, read ahead into buffer on request. */
class Source(private val upstream: okio.BufferedSource) {
    val buffer: Buffer = Buffer(upstream)

    fun request(byteCount: Long): Boolean = upstream.request(byteCount)

    /**
     * Throws EOFException when the source ends before byteCount bytes are buffered.
     */
    fun require(byteCount: Long) {
        if (!request(byteCount)) throw EOFException()
    }

    fun readUtf8LineStrict(limit: Long): String = upstream.readUtf8LineStrict(limit)

    class Buffer(private val upstream: okio.BufferedSource) {
        // pos indexes bytes that are already buffered, so call request or require first.
        fun getByte(pos: Long): Byte = upstream.buffer[pos]
        fun readDecimalLong(): Long = upstream.readDecimalLong()
    }
}
