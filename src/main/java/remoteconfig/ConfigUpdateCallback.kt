package remoteconfig

import android.util.Log
import fetchtracking.FetchTracker
import remoteconfigcore.ConfigUpdateListener
import remoteconfigcore.RemoteConfig

/** Real-time config updates after the splash's fetch: tracker hears the changed keys, which are then activated. */
class ConfigUpdateCallback(private val config: RemoteConfig, private val tracker: FetchTracker) : ConfigUpdateListener {
    override fun onUpdate(updatedKeys: Set<String>) {
        tracker.onUpdate(updatedKeys)
        config.fetchAndActivate()
    }

    override fun onError(error: Exception) {
        Log.w("RemoteConfig", "config updates stopped", error)
    }
}
