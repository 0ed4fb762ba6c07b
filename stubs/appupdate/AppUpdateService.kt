// Stand-in for Play In-App Updates (play-core app-update): the Play Store's update service answers "no update available".
package appupdate

import android.content.Context
import android.os.Handler
import android.os.Looper
import playcorelog.PlayCoreLogger

/** The Play Store's update service as seen by the app; connection is null where it cannot be bound. */
class AppUpdateService(val context: Context) {
    val connection: ServiceConnection? = ServiceConnection()

    /** The service's answer for packageName: no update available. */
    fun requestUpdateInfo(packageName: String): AppUpdateInfo =
        AppUpdateInfo(packageName, AppUpdateInfo.UPDATE_NOT_AVAILABLE)

    /** The binding to the service; its calls run on a() (here the main looper). */
    class ServiceConnection {
        private val handler = Handler(Looper.getMainLooper())
        fun a(): Handler = handler
    }

    companion object {
        @JvmField
        val logger = PlayCoreLogger("AppUpdateService")
    }
}

/** What the service says about an update of packageName (availability codes of play-core: 1 none, 2 available). */
class AppUpdateInfo(val packageName: String, val updateAvailability: Int) {
    companion object {
        const val UPDATE_NOT_AVAILABLE = 1
        const val UPDATE_AVAILABLE = 2
    }
}
