package app.image.decode

import android.graphics.Paint

/** Shared drawing defaults of the decoder. */
object Defaults {
    /** Filters a bitmap drawn through a transform. */
    @JvmField
    val PAINT = Paint(Paint.FILTER_BITMAP_FLAG)
}
