package app.image.decode

import android.graphics.Paint
import android.graphics.drawable.Drawable
import app.image.request.RequestOptions
import app.image.source.ImageSource
import java.io.FilterInputStream
import java.io.InputStream

/** An image to decode: where its bytes come from, when to follow its EXIF orientation, and the decode options. */
class ImageRequest(val source: ImageSource, val orientationPolicy: OrientationPolicy, val options: RequestOptions)

/** When EXIF orientation is followed: never, for the mime types that carry it (MimeTypes.SUPPORTED), or always. */
enum class OrientationPolicy { IGNORE, RESPECT_PERFORMANT, RESPECT_ALL }

/** A decoded image; isSampled when it was decoded smaller or scaled. */
class DecodeResult(val drawable: Drawable, val isSampled: Boolean)

/** A source that carries its own density (a resource), decoded from it to the display's. */
class DensityTarget(val density: Int)

/** An image's rotation from EXIF, with its mirroring. */
class Orientation(val rotationDegrees: Int, val isFlipped: Boolean) {
    companion object {
        @JvmField
        val NONE = Orientation(0, false)
    }
}

object MimeTypes {
    /** The mime types whose EXIF orientation is read under the performant policy. */
    @JvmField
    val SUPPORTED: Set<String> = setOf("image/jpeg", "image/webp", "image/heic", "image/heif")
}

object Defaults {
    /** Draws a transformed bitmap with filtering. */
    @JvmField
    val PAINT = Paint(Paint.FILTER_BITMAP_FLAG)
}

/**
 * The stream the EXIF reader reads: available() answers 1 while bytes may remain, since the reader
 * stops on 0 and a source's stream doesn't know how many are left.
 */
class ExifInput(private val input: InputStream) : FilterInputStream(input) {
    private var finished = false

    override fun read(): Int = super.read().also { if (it == -1) finished = true }

    override fun read(b: ByteArray, off: Int, len: Int): Int = super.read(b, off, len).also { if (it == -1) finished = true }

    override fun available(): Int = if (finished) 0 else 1
}
