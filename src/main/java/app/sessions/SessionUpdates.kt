package app.sessions

import android.util.Log

/** The name of the session that the sessions service (Firebase stand-in) last reported. */
@Volatile
var currentSessionName: String = ""

/** Takes a session update: the new session becomes the current one. */
suspend fun handleSessionUpdate(sessionName: String) {
    currentSessionName = sessionName
    Log.d("SessionLifecycleClient", "Session update: $sessionName")
}
