// Stand-in for Play In-App Updates (play-core app-update): the Play Store's update service answers "no update available".
package appupdate

import android.content.Context
import javax.inject.Provider

/** Where the update manager is made: the app context (kind 0: the app-wide module). */
class AppUpdateModule(val context: Context, val kind: Int)

/** Makes one AppUpdateManager for the app. */
class AppUpdateComponent(module: AppUpdateModule) {
    private val manager by lazy { AppUpdateManager(module.context, AppUpdateService(module.context)) }
    val managerProvider: Provider<AppUpdateManager> = Provider { manager }
}
