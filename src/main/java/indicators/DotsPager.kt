package indicators

/** The pages a dots indicator shows: their count and the current one. */
interface DotsPager {
    val count: Int
    var currentItem: Int
    fun addOnPageChangeListener(onPageSelected: (Int) -> Unit)
    fun removeOnPageChangeListener()
}
