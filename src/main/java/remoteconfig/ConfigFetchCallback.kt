package remoteconfig

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import fetchtracking.FetchTracker
import remoteconfigcore.RemoteConfig

/** The splash's remote config fetch ended: tracker learns whether it worked and activated new values. */
class ConfigFetchCallback(private val config: RemoteConfig, private val tracker: FetchTracker) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        tracker.onFetched(task.isSuccessful, task.isSuccessful && task.result == true)
    }
}
