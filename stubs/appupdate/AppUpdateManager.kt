// Stand-in for Play In-App Updates (play-core app-update): the Play Store's update service answers "no update available".
package appupdate

import android.content.Context

/** Asks the update service about this app and tells the registered listeners of an update's install state. */
class AppUpdateManager(val context: Context, val updateService: AppUpdateService) {
    val listenerRegistry = InstallListenerRegistry()
}

/** Hears the install state of an update being downloaded (install status codes of play-core). */
fun interface InstallStateUpdatedListener {
    fun onStateUpdate(installStatus: Int)
}

class InstallListenerRegistry {
    private val listeners = LinkedHashSet<InstallStateUpdatedListener>()

    @Synchronized
    fun register(listener: InstallStateUpdatedListener) {
        listeners.add(listener)
    }

    @Synchronized
    fun unregister(listener: InstallStateUpdatedListener) {
        listeners.remove(listener)
    }
}
