package model

/**
 * One entry of the Landing list: its picture, title, arrow icon and description.
 */
data class MenuItem(
    val drawable: Int,
    val title: String,
    val iconId: Int,
    val description: String,
)
