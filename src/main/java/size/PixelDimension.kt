package size

/** A size in pixels. */
class PixelDimension(@JvmField val px: Int)
