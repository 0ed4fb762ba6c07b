package app.card

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

/** A card's rounded background: radius, shadow size and the padding switches it was drawn for. */
class CardBackgroundDrawable(color: Int, var maxShadowSize: Float) : Drawable() {
    var radius = 0f
    var useCompatPadding = false
    var preventCornerOverlap = false
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
    private val rect = RectF()

    /** Takes bounds (or the current bounds when null) as the card's outline. */
    fun updateBounds(bounds: Rect?) {
        rect.set(bounds ?: getBounds())
    }

    override fun draw(canvas: Canvas) = canvas.drawRoundRect(rect, radius, radius, paint)

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
