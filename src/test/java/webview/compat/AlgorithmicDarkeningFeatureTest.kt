package webview.compat

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AlgorithmicDarkeningFeatureTest {
    @Test
    fun darkModeCheckIsAnsweredByTheFrameworkOnThisSdk() {
        val feature = AlgorithmicDarkeningFeature()
        // SDK 35 has algorithmic darkening itself; the WebView here has no support-library glue.
        assertTrue(feature.isSupported())
        assertFalse(feature.isSupportedByWebView())
    }
}
