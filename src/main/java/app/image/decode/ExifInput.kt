package app.image.decode

import java.io.FilterInputStream
import java.io.InputStream

/** The stream ExifInterface reads; available() says there is more while the stream has not ended. */
class ExifInput(stream: InputStream) : FilterInputStream(stream) {
    override fun available(): Int = 1 shl 30
}
