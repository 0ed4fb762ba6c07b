/*
 * Checks the landing screen with Robolectric. It starts the activity with the bundle the home
 * screen passes, checks the title read from that bundle, then clicks each list row in turn and
 * checks which activity starts and what extras it gets. The list has to be measured and laid out
 * by hand before any view holders exist. The main looper is idled after each click so posted work
 * runs before the started intent is read.
 */
package com.renviria.metalscanner.ui

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import com.renviria.metalscanner.ui.detector.MetalDetectorActivity
import com.renviria.metalscanner.ui.meterView.MeterViewActivity
import com.renviria.metalscanner.ui.sensorView.SensorViewActivity
import com.renviria.metalscanner.ui.telvaRio.TelvaRioActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LandingTest {
    @Test
    fun eachEntryOpensItsScreenWithPositionAndMode() {
        // IsType 1 with the metal title is what the home screen's metal button sends, and every
        // row must pass the same IsType on.
        val mode = Bundle().apply { putString("ToolBarAppName", "Metal Detector"); putInt("IsType", 1) }
        val landing = Robolectric.buildActivity(LandingActivity::class.java,
            Intent().putExtra("fromHomeScreen", mode)).setup().get()
        val label = landing.findViewById<android.widget.TextView>(com.renviria.metalscanner.R.id.txtTitle)!!
        assertEquals("Metal Detector", label.text.toString())

        val list = landing.findViewById<androidx.recyclerview.widget.RecyclerView>(com.renviria.metalscanner.R.id.rvLanding)!!
        // Without an explicit measure and layout the RecyclerView binds no rows, so
        // findViewHolderForAdapterPosition would return null. The tall 4000 pixel height lets all
        // six positions checked below get a view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 4000)
        // Positions 4 and 5 both open the calibration screen, so for those two rows only the
        // isTypePosition checked below tells them apart.
        val screens = listOf(MetalDetectorActivity::class.java, SensorViewActivity::class.java, MeterViewActivity::class.java,
            TelvaRioActivity::class.java, CalibrationActivity::class.java, CalibrationActivity::class.java)
        screens.forEachIndexed { position, screen ->
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val intent = shadowOf(landing).nextStartedActivity
            assertEquals(screen.name, intent.component!!.className)
            val bundle = intent.getBundleExtra("fromLandingScreen")!!
            assertEquals(position, bundle.getInt("isTypePosition"))
            assertEquals(1, bundle.getInt("IsType"))
        }
    }
}
