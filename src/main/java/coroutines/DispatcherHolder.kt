/*
 * Holds Dispatchers.IO in a static field for use from Java.
 */
package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object DispatcherHolder {
    @JvmField
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
}
