package analytics

import android.util.Log

/** The app's event logger: each screen and ad event by name. */
object AnalyticsLogger {
    private const val TAG = "AnalyticsLogger"

    @JvmStatic
    fun logEvent(name: String) {
        Log.i(TAG, name)
    }
}
