package app.image.decode

import app.image.request.RequestOptions
import app.image.source.ImageSource

/** What a decode reads (source), how (options) and whether it follows the EXIF orientation. */
class ImageRequest(
    val source: ImageSource,
    val options: RequestOptions,
    val orientationPolicy: OrientationPolicy,
) {
    /** IGNORE never reads EXIF, RESPECT_PERFORMANT only for MimeTypes.SUPPORTED, RESPECT_ALL always. */
    enum class OrientationPolicy { IGNORE, RESPECT_PERFORMANT, RESPECT_ALL }
}
