// Stand-in for Play In-App Updates (play-core app-update): the Play Store's update service answers "no update available".
package appupdate

import com.google.android.gms.tasks.TaskCompletionSource

/**
 * A call to the update service. The request form asks for packageName's update info and completes
 * source; the connection form (kind 2) runs the request on the connection, failing source if it throws.
 */
class UpdateInfoTask private constructor(
    private val service: AppUpdateService?,
    private val source: TaskCompletionSource<Any>,
    private val packageName: String?,
    private val request: Runnable?
) : Runnable {
    constructor(service: AppUpdateService, source: TaskCompletionSource<Any>, packageName: String, completion: TaskCompletionSource<Any>) :
        this(service, completion, packageName, null)

    constructor(connection: AppUpdateService.ServiceConnection, source: TaskCompletionSource<Any>, completion: TaskCompletionSource<Any>, request: UpdateInfoTask, kind: Int) :
        this(null, completion, null, request)

    override fun run() {
        try {
            if (request != null) request.run() else source.trySetResult(service!!.requestUpdateInfo(packageName!!))
        } catch (e: Exception) {
            source.trySetException(e)
        }
    }
}
