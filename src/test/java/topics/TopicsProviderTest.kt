package topics

import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import app.topics.VersionedTopicsProvider
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TopicsProviderTest {
    @Test
    fun topicsRequestOnThisSdkGivesNoTopicsWithoutThrowing() {
        val context = RuntimeEnvironment.getApplication()
        // No AdServices extension here: no provider, so nothing is asked of the platform.
        assertNull(TopicsProvider.fromContext(context))
        // A platform answer without topics parses to an empty list (version 2 reads it through the mapper).
        val provider = VersionedTopicsProvider(context.getSystemService(TopicsManager::class.java), 2)
        val response = provider.parseResponse(GetTopicsResponse.Builder(emptyList()).build())
        assertTrue(response.topics.isEmpty() && response.encryptedTopics.isEmpty())
    }
}
