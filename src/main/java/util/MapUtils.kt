/*
 * Copies a map into a new LinkedHashMap, keeping its entry order.
 */
package util

object MapUtils {
    @JvmStatic
    fun toMutableMap(map: Map<String, Any?>): MutableMap<String, Any?> = LinkedHashMap(map)
}
