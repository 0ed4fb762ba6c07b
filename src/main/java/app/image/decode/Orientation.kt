package app.image.decode

/** How an image must be turned to show upright: rotation in degrees, and a horizontal flip first. */
class Orientation(val rotationDegrees: Int, val isFlipped: Boolean) {
    companion object {
        @JvmField
        val NONE = Orientation(0, false)
    }
}
