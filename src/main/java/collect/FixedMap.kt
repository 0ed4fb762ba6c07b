package collect

/** Fixed maps of the component code, written as key, value, key, value (also named KeyMap). */
object FixedMap {
    /** No view model of this app has an assisted factory. */
    @JvmField
    val DEFAULT: Map<Any?, Any?> = emptyMap()

    @JvmStatic
    fun of(vararg keysAndValues: Any?): Map<Any?, Any?> {
        val map = LinkedHashMap<Any?, Any?>()
        var i = 0
        while (i < keysAndValues.size) {
            map[keysAndValues[i]] = keysAndValues[i + 1]
            i += 2
        }
        return map
    }
}
