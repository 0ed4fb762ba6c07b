/*
 * Exposes Dispatchers.IO in a static field for Java callers.
 */
package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object AppDispatchers {
    @JvmField
    val io: CoroutineDispatcher = Dispatchers.IO
}
