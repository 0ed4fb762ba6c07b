/*
 * Picks a topics source that fits the device's SDK extension or AdServices version and wraps it,
 * so getTopics runs the request in a coroutine. fromContext returns null when no branch applies or
 * when the AdServices classes cannot be loaded.
 */
package topics

import adservices.AdServicesVersion
import adservices.ExtensionVersion
import android.adservices.topics.TopicsManager
import android.content.Context
import android.os.Build
import android.support.v4.media.session.f_2
import android.util.Log
import app.topics.TopicsRequest
import app.topics.VersionedTopicsProvider
import compat.ProviderLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class TopicsProvider(private val service: app.topics.TopicsProvider) {
    /**
     * Each call starts a new Main-dispatcher scope, runs service.getTopics in async and passes the
     * Deferred to f_2.b.
     */
    fun getTopics(request: TopicsRequest) =
        f_2.b(CoroutineScope(Dispatchers.Main).async { service.getTopics(request) })

    companion object {
        fun fromContext(context: Context): TopicsProvider? {
            // The extension version is read only from API 33 (TIRAMISU) up. Below that it is 0, so
            // none of the three VersionedTopicsProvider branches can match.
            val extensionVersion = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ExtensionVersion.getExtensionVersion()
            } else {
                0
            }
            // The AdServices version is read only on API 31 and 32. Elsewhere it is 0 and both
            // loader branches are skipped.
            val adServicesVersion =
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.S || Build.VERSION.SDK_INT == Build.VERSION_CODES.S_V2) {
                    AdServicesVersion.getAdServicesVersion()
                } else {
                    0
                }
            // Branches are tried in order, so extension 12 picks the first even though it also
            // meets the second. On API 33 with extension 2, adServicesVersion is 0 and the result
            // is null.
            val provider: app.topics.TopicsProvider? = if (extensionVersion >= 11) {
                VersionedTopicsProvider(
                    context.getSystemService(TopicsManager::class.java),
                    2,
                )
            } else if (extensionVersion >= 5) {
                VersionedTopicsProvider(
                    context.getSystemService(TopicsManager::class.java),
                    4,
                )
            } else if (extensionVersion == 4) {
                VersionedTopicsProvider(
                    context.getSystemService(TopicsManager::class.java),
                    3,
                )
            } else if (adServicesVersion >= 11) {
                try {
                    ProviderLoader(
                        context,
                        1,
                    ).invoke(context)
                } catch (e: NoClassDefFoundError) {
                    // A NoClassDefFoundError from loading is logged and turned into a null
                    // provider instead of propagating.
                    Log.d(
                        "TopicsManager",
                        "Unable to find adservices code, check manifest for uses-library tag, versionS=$adServicesVersion",
                    )
                    null
                }
            } else if (adServicesVersion >= 9) {
                try {
                    ProviderLoader(
                        context,
                        2,
                    ).invoke(context)
                } catch (e: NoClassDefFoundError) {
                    Log.d(
                        "TopicsManager",
                        "Unable to find adservices code, check manifest for uses-library tag, versionS=$adServicesVersion",
                    )
                    null
                }
            } else {
                null
            }
            return provider?.let { TopicsProvider(it) }
        }
    }
}
