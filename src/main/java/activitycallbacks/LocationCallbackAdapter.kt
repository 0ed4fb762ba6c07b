package activitycallbacks

import android.util.Log
import appupdate.AppUpdateInfo
import com.renviria.metalscanner.ui.splash.SplashActivity

/** The update check's answer on the splash (kind 2): an available update is logged, none lets the splash go on. */
class LocationCallbackAdapter(
    private val kind: Int,
    private val activity: SplashActivity
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val info = result as AppUpdateInfo
        if (info.updateAvailability == AppUpdateInfo.UPDATE_AVAILABLE) Log.i("Splash", "update available for ${info.packageName}")
    }
}
