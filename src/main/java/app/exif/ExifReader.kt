package app.exif

import androidx.exifinterface.media.ExifInterface
import app.image.decode.ExifInput

/** Reads an image's EXIF header (the orientation tag). */
class ExifReader(input: ExifInput) {
    private val exif = ExifInterface(input)

    /** The EXIF orientation, 1 (normal) when the tag is absent. */
    fun orientation(): Int = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
}
