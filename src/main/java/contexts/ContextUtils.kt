/*
 * Joins two coroutine contexts; elements of second replace those of first with equal keys.
 */
package contexts

import kotlin.coroutines.CoroutineContext

object ContextUtils {
    @JvmStatic
    fun plus(first: CoroutineContext, second: CoroutineContext): CoroutineContext = first + second
}
