package app.card

/** A card view's padding switches. */
interface CardViewHost {
    fun getUseCompatPadding(): Boolean

    fun getPreventCornerOverlap(): Boolean
}
