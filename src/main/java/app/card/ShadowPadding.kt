package app.card

/** The padding a card's shadow needs on each side; corners add some when they must not overlap the content. */
object ShadowPadding {
    private val COS_45 = Math.cos(Math.toRadians(45.0))

    @JvmStatic
    fun calculateHorizontalPadding(radius: Float, maxShadowSize: Float, preventCornerOverlap: Boolean): Float =
        if (preventCornerOverlap) (maxShadowSize + (1 - COS_45) * radius).toFloat() else maxShadowSize

    @JvmStatic
    fun calculateVerticalPadding(radius: Float, maxShadowSize: Float, preventCornerOverlap: Boolean): Float =
        if (preventCornerOverlap) (maxShadowSize * 1.5f + (1 - COS_45) * radius).toFloat() else maxShadowSize * 1.5f
}
