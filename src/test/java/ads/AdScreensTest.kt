package ads

import adsupport.ConsentChecker
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import app.base.CoreTestApp
import com.renviria.metalscanner.R
import com.renviria.metalscanner.compass.CompassActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The ad slots and full-screen ads of the screens, as a user meets them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreTestApp::class)
class AdScreensTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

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
        openCompass()
        assertNull(openCompass().adSlot().findViewById<TextView>(R.id.ad_headline))
    }
}
