package app.image.size

/** A target size in pixels; a null side is undefined. ORIGINAL asks for the image's own size. */
data class Size(val width: Int?, val height: Int?) {
    companion object {
        @JvmField
        val ORIGINAL = Size(null, null)
    }
}

/** How an image meets its target size: FILL covers it, FIT fits inside it. */
enum class Scale { FILL, FIT }
