package app.image.size

/** A target size in pixels; ORIGINAL asks for the image's own size. */
class Size(val width: Int, val height: Int) {
    companion object {
        @JvmField
        val ORIGINAL = Size(-1, -1)
    }
}
