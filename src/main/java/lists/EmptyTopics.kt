package lists

/** An empty list of entries (no topics, no extra slides). */
object EmptyTopics {
    val list: List<Nothing> = emptyList()
}
