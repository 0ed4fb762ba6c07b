package compat

import android.adservices.topics.TopicsManager
import android.content.Context
import app.topics.TopicsProvider
import app.topics.VersionedTopicsProvider

/**
 * Builds the topics provider of the S extension: kind 1 (extension 11 and up) uses version 0,
 * any other kind (extension 9 and 10) version 1.
 */
class ProviderLoader(
    val context: Context,
    val kind: Int,
) {
    fun invoke(context: Context): TopicsProvider =
        VersionedTopicsProvider(context.getSystemService(TopicsManager::class.java), if (kind == 1) 0 else 1)
}
