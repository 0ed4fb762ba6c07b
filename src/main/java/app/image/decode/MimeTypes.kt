package app.image.decode

/** Image types whose EXIF orientation is read cheaply. */
object MimeTypes {
    @JvmField
    val SUPPORTED = setOf("image/jpeg", "image/webp", "image/heic", "image/heif")
}
