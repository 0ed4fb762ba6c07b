/*
 * Loads a native ad through NativeAdManager.loadAd into a bare LinearLayout and checks what the
 * container ends up holding. Each test builds its own activity, a ConsentChecker on it and an
 * AppExecutors on its ConnectivityManager, then hands all three to loadAd with the home native ad
 * unit string. idle() runs the main-looper work the load posts, so the container is only inspected
 * once that work has finished.
 */
package ads

import ads.nativead.NativeAdManager
import adsupport.AppExecutors
import adsupport.ConsentChecker
import android.app.Activity
import android.app.Application
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.renviria.metalscanner.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The plain Application replaces the app's own application class here, so the app's own
 * application startup does not run for these tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NativeAdManagerTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val prefs = ConsentChecker(activity)
    private val network = AppExecutors(activity.getSystemService(ConnectivityManager::class.java)!!)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun nativeAdShowsInItsContainer() {
        val container = LinearLayout(activity)
        NativeAdManager.loadAd(activity, activity.getString(R.string.native_home), container, true, prefs, network)
        idle()
        assertEquals(View.VISIBLE, container.visibility)
        assertEquals("Test ad", container.findViewById<TextView>(R.id.ad_headline)!!.text.toString())
    }

    @Test
    fun nativeSlotStaysEmptyWhenAdsAreRemoved() {
        // With the user marked subscribed, loadAd is expected to hide the slot and add no views,
        // as the two checks below require.
        prefs.setSubscribed(true)
        val container = LinearLayout(activity)
        NativeAdManager.loadAd(activity, activity.getString(R.string.native_home), container, true, prefs, network)
        idle()
        assertEquals(View.GONE, container.visibility)
        assertEquals(0, container.childCount)
    }
}
