package app.image.util

import coil.size.Scale

object DimensionUtils {
    /** The side in pixels; an undefined side (not positive) is as small (FILL) or as large (FIT) as can be. */
    @JvmStatic
    fun toPx(side: Int, scale: Scale): Int =
        if (side > 0) side else if (scale == Scale.FILL) Int.MIN_VALUE else Int.MAX_VALUE
}
