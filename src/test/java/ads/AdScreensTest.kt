/*
 * Drives screens under Robolectric and checks what a user meets: the interstitial on back and on a
 * Landing tap, and the native ad in the compass slot. Each test reads the messages logged under
 * the AnalyticsLogger tag and keeps the interstitial ones. Ad and navigation work is posted to the
 * main looper, so tests check state both before and after idling it.
 */
package ads

import adsupport.ConsentChecker
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.widget.LinearLayout
import android.widget.TextView
import com.renviria.metalscanner.R
import com.google.android.gms.ads.StandIn
import com.renviria.metalscanner.compass.CompassActivity
import com.renviria.metalscanner.ui.LandingActivity
import com.renviria.metalscanner.ui.detector.MetalDetectorActivity
import com.renviria.metalscanner.ui.sensorView.SensorViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer

/** The ad slots and full-screen ads of the screens, as a user meets them. */
@RunWith(RobolectricTestRunner::class)
class AdScreensTest {
    /**
     * Runs the tasks queued on the paused main looper, so posted ad and navigation work happens at
     * a point the test chooses.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun reset() {
        // failLoads is static, so it is cleared after each test to keep failing loads from
        // reaching the next one.
        StandIn.failLoads = false
    }

    /**
     * Only messages starting with Inter_ are kept, so the lists compare just the show, impression
     * and close events, in logged order.
     */
    private fun adEvents() = ShadowLog.getLogsForTag("AnalyticsLogger").map { it.msg }.filter { it.startsWith("Inter_") }

    /** The sensor view as Landing opens it, with the app's interstitial loaded as Home loads it. */
    private fun openSensorView(): SensorViewActivity {
        val app = RuntimeEnvironment.getApplication()
        // Lets the screen's MediaPlayer prepare at once, with a 300 ms length, since Robolectric
        // plays no real media.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300, 0) }
        val landing = Bundle().apply { putInt("IsType", 1); putInt("isTypePosition", 0) }
        val screen = Robolectric.buildActivity(SensorViewActivity::class.java,
            Intent(app, SensorViewActivity::class.java).putExtra("fromLandingScreen", landing)).setup().get()
        // The load is started and the looper idled, so the interstitial is ready before back is
        // pressed.
        screen.interstitialController.loadAd(screen)
        idle()
        return screen
    }

    @Test
    fun backFromADetectorScreenShowsTheInterstitialThenLeaves() {
        val screen = openSensorView()
        screen.onBackPressed()
        // Back does not leave at once: the screen stays open until the queued show runs.
        assertFalse(screen.isFinishing)
        idle()
        // The three events come in this order, and the screen finishes only after the close.
        assertEquals(listOf("Inter_SensorView_show_click", "Inter_SensorView_ads_Impr", "Inter_SensorView_close_click"), adEvents())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun backWithAdsRemovedLeavesAtOnce() {
        // A subscribed user gets no interstitial, so back finishes at once and logs no Inter_
        // event.
        ConsentChecker(RuntimeEnvironment.getApplication()).setSubscribed(true)
        val screen = openSensorView()
        screen.onBackPressed()
        assertTrue(screen.isFinishing)
        assertTrue(adEvents().isEmpty())
    }

    @Test
    fun backAfterAFailedLoadLeavesAtOnce() {
        // With loads failing, no ad is ready, so back must not wait for one.
        StandIn.failLoads = true
        val screen = openSensorView()
        screen.onBackPressed()
        assertTrue(screen.isFinishing)
        assertTrue(adEvents().isEmpty())
    }

    /**
     * Each call builds a new compass screen and idles, so native ad work posted during setup has
     * run.
     */
    private fun openCompass(): CompassActivity =
        Robolectric.buildActivity(CompassActivity::class.java).setup().get().also { idle() }

    private fun CompassActivity.adSlot() = findViewById<LinearLayout>(R.id.frameMain)!!

    @Test
    fun compassShowsTheNativeAdInItsSlot() {
        // The first visit starts the load; the ad is shown in the slot from the next visit on.
        openCompass()
        val slot = openCompass().adSlot()
        assertEquals("Test ad", slot.findViewById<TextView>(R.id.ad_headline)!!.text.toString())
    }

    @Test
    fun subscribedUserSeesNoNativeAd() {
        ConsentChecker(RuntimeEnvironment.getApplication()).setSubscribed(true)
        // There are two visits, as above, so a missing headline means no ad was placed, not a
        // pending load.
        openCompass()
        assertNull(openCompass().adSlot().findViewById<TextView>(R.id.ad_headline))
    }

    @Test
    fun landingShowsTheInterstitialThenOpensTheDetectorScreen() {
        val mode = Bundle().apply { putString("ToolBarAppName", "Metal"); putInt("IsType", 1) }
        val landing = Robolectric.buildActivity(LandingActivity::class.java, Intent().putExtra("fromHomeScreen", mode)).setup().get()
        landing.interstitialController.loadAd(landing)
        idle()
        val list = landing.findViewById<RecyclerView>(R.id.rvLanding)!!
        // A RecyclerView creates no rows until it is measured and laid out; 480 by 4000 pixels is
        // enough for the first row to exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 4000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // No screen is started yet: the tap first shows the interstitial.
        assertNull(shadowOf(landing).peekNextStartedActivity())
        idle()
        assertEquals(listOf("Inter_Metal_show_click", "Inter_Metal_ads_Impr", "Inter_Metal_close_click"), adEvents())
        // Only after the ad closes does Landing start the metal detector screen.
        assertEquals(MetalDetectorActivity::class.java.name, shadowOf(landing).nextStartedActivity.component!!.className)
    }
}
