package app.image.util

import app.image.size.Scale

object DimensionUtils {
    /** A side in pixels; an undefined side takes no part in the scaling (the smallest or largest Int). */
    @JvmStatic
    fun toPx(dimension: Int?, scale: Scale): Int = dimension ?: if (scale == Scale.FILL) Int.MIN_VALUE else Int.MAX_VALUE
}
