package app.analytics

import android.os.Bundle

/** Logs an analytics event with its parameters. */
interface EventLogger {
    fun i(bundle: Bundle?)
}
