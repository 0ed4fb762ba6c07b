package fetchtracking

import android.util.Log

/** Follows the splash's remote config fetch: whether it ended, activated new values, and the updates heard since. */
class FetchTracker {
    var done = false
    var activated = false
    var updates = 0

    fun onFetched(success: Boolean, activated: Boolean) {
        done = true
        this.activated = activated
        Log.i("RemoteConfig", "fetch ${if (success) "done" else "failed"}, activated: $activated")
    }

    fun onUpdate(keys: Set<String>) {
        updates++
        Log.i("RemoteConfig", "updated: $keys")
    }
}
