package ads

import ads.interstitial.InterstitialManager
import ads.nativead.NativeAdLoader
import ads.nativead.NativeAdManager
import adsupport.AppExecutors
import adsupport.ConsentChecker
import android.app.Activity
import android.app.Application
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.ads.StandIn
import com.renviria.metalscanner.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdsTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val prefs = ConsentChecker(activity)
    private val network = AppExecutors(activity.getSystemService(ConnectivityManager::class.java)!!)
    private val manager = InterstitialManager(network, prefs, Handler(Looper.getMainLooper()))
    private var screenChanged = false

    @After
    fun reset() {
        StandIn.failLoads = false
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** What a screen does before opening the next one (Landing -> a detector screen). */
    private fun changeScreen() =
        manager.showHomeAd(activity, true, { screenChanged = true }, 3L, "Landing")

    private fun adEvents() = ShadowLog.getLogsForTag("AnalyticsLogger").map { it.msg }.filter { it.startsWith("Inter_") }

    @Test
    fun interstitialShowsThenTheScreenChanges() {
        manager.loadAd(activity)
        idle()
        changeScreen()
        assertFalse(screenChanged)
        idle()
        assertEquals(listOf("Inter_Landing_show_click", "Inter_Landing_ads_Impr", "Inter_Landing_close_click"), adEvents())
        assertTrue(screenChanged)
    }

    @Test
    fun subscribedUserGetsNoAdAndTheScreenChangesAtOnce() {
        prefs.setSubscribed(true)
        manager.loadAd(activity)
        idle()
        assertNull(manager.interstitialAd)
        changeScreen()
        assertTrue(screenChanged)
        assertTrue(adEvents().isEmpty())
    }

    @Test
    fun failedLoadStillLetsTheScreenChange() {
        StandIn.failLoads = true
        manager.loadAd(activity)
        idle()
        assertNull(manager.interstitialAd)
        changeScreen()
        assertTrue(screenChanged)
        assertTrue(adEvents().isEmpty())
    }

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
        prefs.setSubscribed(true)
        val container = LinearLayout(activity)
        NativeAdManager.loadAd(activity, activity.getString(R.string.native_home), container, true, prefs, network)
        idle()
        assertEquals(View.GONE, container.visibility)
        assertEquals(0, container.childCount)
    }

    @Test
    fun nativeAdLoadsThenShowsInItsSlot() {
        val loader = NativeAdLoader(network, prefs)
        val slot = LinearLayout(activity)
        // Nothing is cached yet: the first call only starts a load, the next one shows it.
        loader.showNativeAd(activity, true, activity.getString(R.string.native_compass), slot, false, false, "Compass") {}
        idle()
        assertEquals(0, slot.childCount)
        assertNotNull(loader.nativeAd)
        var shown = false
        loader.showNativeAd(activity, true, activity.getString(R.string.native_compass), slot, false, false, "Compass") { shown = true }
        assertTrue(shown)
        assertEquals("Test ad", slot.findViewById<TextView>(R.id.ad_headline)!!.text.toString())
        assertNull(loader.nativeAd)
    }
}
