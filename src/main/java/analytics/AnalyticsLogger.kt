package analytics

import android.util.Log

/** The app's event logger: each screen and ad event by name. */
object AnalyticsLogger {
    private const val TAG = "AnalyticsLogger"

    /** The app's Play update component, made once by the splash's update check. */
    @JvmField
    var appUpdateComponent: appupdate.AppUpdateComponent? = null

    @JvmStatic
    fun logEvent(name: String) {
        Log.i(TAG, name)
    }
}
