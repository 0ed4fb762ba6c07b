package location

import com.google.android.gms.tasks.TaskCompletionSource

/**
 * Completes a registration's task once the client has registered it; result is told of it too.
 */
class TaskResultCallback(
    private val source: TaskCompletionSource<Void>,
    private val result: Any
) {
    fun onRegistered() {
        source.trySetResult(null)
    }
}
