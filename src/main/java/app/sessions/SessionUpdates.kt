@file:JvmName("SessionUpdates")

package app.sessions

import android.util.Log

/** The session name the sessions service last reported; empty before any. */
@Volatile
var currentSessionName: String = ""

/** Takes the session that the sessions service reports as the current one. */
fun handleSessionUpdate(sessionName: String) {
    currentSessionName = sessionName
    Log.d("SessionLifecycleClient", "Current session: $sessionName")
}
