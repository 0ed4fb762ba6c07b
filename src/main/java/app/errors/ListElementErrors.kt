package app.errors

object ListElementErrors {
    // The element at index is not of the type that the list was read as.
    fun castError(index: Int, list: List<*>) =
        ClassCastException("Element $index of the list is a ${list[index]?.javaClass?.name}")
}
