// Stand-in for Firebase Remote Config: no server, so a fetch brings no values and the defaults stay active; no real-time updates arrive.
package remoteconfigcore

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The remote config instances of the app, one per namespace ("firebase" is the default one). */
class RemoteConfigComponent(val context: Context) {
    private val instances = HashMap<String, RemoteConfig>()

    @Synchronized
    fun get(namespace: String): RemoteConfig = instances.getOrPut(namespace) { RemoteConfig() }
}

/** Fetch settings: how long a fetch may take, and how old fetched values may get before a new fetch. */
class RemoteConfigSettings {
    var fetchTimeoutInSeconds = 60L
    var minimumFetchIntervalInSeconds = configfetch.FetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL
}

/** One namespace's config: its settings (applied on executor) and the fetch of new values. */
class RemoteConfig {
    val executor: Executor = Executors.newSingleThreadExecutor()
    @Volatile var settings = RemoteConfigSettings()
    val updateRegistry = ConfigUpdateRegistry()

    fun ensureInitialized(): Task<Void?> = Tasks.forResult(null)

    /** Fetches and activates new values: true if values were activated (none come here). */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)
}

/** Hears real-time config updates: the keys that changed, or the error that stopped listening. */
interface ConfigUpdateListener {
    fun onUpdate(updatedKeys: Set<String>)
    fun onError(error: Exception)
}

class ConfigUpdateRegistry {
    val listeners = LinkedHashSet<ConfigUpdateListener>()
    var started = false
        private set

    /** Starts listening for updates once a listener is registered (no update stream here). */
    @Synchronized
    fun startIfNeeded() {
        if (listeners.isNotEmpty()) started = true
    }
}

/** Applies settings to config on its executor (kind 0). */
class ConfigSettingsCallable(private val kind: Int, private val config: RemoteConfig, private val settings: RemoteConfigSettings) :
    java.util.concurrent.Callable<Void?> {
    override fun call(): Void? {
        config.settings = settings
        return null
    }
}
