package net

/** HTTP headers in order, as name and value pairs. */
class Headers(private val namesAndValues: List<String>) {
    constructor(namesAndValues: Array<String>) : this(namesAndValues.asList())

    val size: Int get() = namesAndValues.size / 2
    fun name(index: Int): String = namesAndValues[index * 2]
    fun value(index: Int): String = namesAndValues[index * 2 + 1]
}
