/*
 * Checks that coil's load of a drawable resource puts a drawable into an ImageView that is the
 * content of a started activity.
 */
package app.image

import android.app.Activity
import android.widget.ImageView
import coil.load
import com.renviria.metalscanner.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ThumbnailLoadTest {
    @Test
    fun thumbnailLoadPutsTheDrawableIntoTheImageView() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val thumbnail = ImageView(activity)
        activity.setContentView(thumbnail)
        // The Landing screen's call: coil's load of a drawable resource into the shown thumbnail.
        thumbnail.load(R.drawable.premium_icon)
        // The load completes asynchronously, so the main looper is idled every 20 ms until a
        // drawable appears or five seconds pass; the assertion after the loop then fails on
        // timeout.
        val deadline = System.currentTimeMillis() + 5_000
        while (thumbnail.drawable == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertNotNull(thumbnail.drawable)
    }
}
