package splashactions

import android.util.Log
import appupdate.InstallStateUpdatedListener
import com.renviria.metalscanner.ui.splash.SplashActivity

/** Hears the install state of an app update started from the splash. */
class AppUpdateListener(private val activity: SplashActivity) : InstallStateUpdatedListener {
    override fun onStateUpdate(installStatus: Int) {
        Log.i("Splash", "update install status: $installStatus")
    }
}
