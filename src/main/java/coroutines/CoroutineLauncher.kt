package coroutines

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

object CoroutineLauncher {
    @JvmStatic
    fun newScope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @JvmStatic
    fun newJob(): CompletableJob = SupervisorJob()
}
