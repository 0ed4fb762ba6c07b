package common

import java.io.InputStream
import java.io.OutputStream

/** Reads and writes one stored value. */
interface Serializer {
    fun readFrom(input: InputStream): Any?
    fun writeTo(value: Any?, output: OutputStream)
}
