/*
 * Copies a collection into a new ArrayList that callers may change.
 */
package util

object ListUtils {
    @JvmStatic
    fun toMutableList(items: Collection<*>): MutableList<Any?> = ArrayList(items)
}
