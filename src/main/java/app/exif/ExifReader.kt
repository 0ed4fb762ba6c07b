package app.exif

import androidx.exifinterface.media.ExifInterface
import java.io.InputStream

/** Reads an image's EXIF data. */
class ExifReader(input: InputStream) {
    private val exif = ExifInterface(input)

    /** The EXIF orientation value (1 when absent). */
    fun orientation(): Int = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
}
