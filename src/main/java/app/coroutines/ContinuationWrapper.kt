/*
 * Passes the value to the suspending function and returns its result.
 */
package app.coroutines

suspend fun continuationWrapper(
    baseContinuation: suspend (Any?) -> Any?,
    it: Any?
): Any? {
    return baseContinuation(it)
}
