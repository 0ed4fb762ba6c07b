/*
 * Drives the home activity under Robolectric. Each button click is followed by idling the main
 * looper and reading the next started intent, and the back path is checked through the exit
 * dialog. The field builds one activity per test, because JUnit creates a new test class instance
 * for every test method, so the two tests share no activity state.
 */
package com.renviria.metalscanner.ui.home

import android.os.Looper
import android.view.View
import com.renviria.metalscanner.compass.CompassActivity
import com.renviria.metalscanner.ui.LandingActivity
import com.renviria.metalscanner.ui.premium.PremiumActivity
import com.renviria.metalscanner.ui.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    /**
     * Returns the intent the click started. nextStartedActivity also removes it from the shadow's
     * queue, so each call sees only its own click's intent and gets null when nothing was started.
     */
    private fun click(view: View): android.content.Intent {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(home).nextStartedActivity
    }

    @Test
    fun eachButtonOpensItsScreen() {
        val b = home.binding
        assertEquals(PremiumActivity::class.java.name, click(b.removeAdsButton).component!!.className)
        assertEquals(SettingActivity::class.java.name, click(b.settingsButton).component!!.className)
        assertEquals(CompassActivity::class.java.name, click(b.compassButton).component!!.className)
        // The three detector buttons all open the landing screen. They differ only in the IsType
        // (0, 1, 2) and the title packed into the fromHomeScreen bundle, which is the bundle
        // LandingTest builds by hand.
        for ((button, type, title) in listOf(
            Triple(b.goldButton, 0, "Gold Detector"),
            Triple(b.metalButton, 1, "Metal Detector"),
            Triple(b.emfButton, 2, "EMF Detector"))) {
            val intent = click(button)
            assertEquals(LandingActivity::class.java.name, intent.component!!.className)
            val bundle = intent.getBundleExtra("fromHomeScreen")!!
            assertEquals(type, bundle.getInt("IsType"))
            assertEquals(title, bundle.getString("ToolBarAppName"))
        }
    }

    @Test
    fun backShowsTheExitDialogWhoseCancelKeepsHomeAndExitClosesTheApp() {
        // The first back press only shows the dialog, and cancel must dismiss it without finishing
        // the activity.
        home.onBackPressedDispatcher.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        home.getExitDialogBinding().cancelButton.performClick()
        assertFalse(dialog.isShowing)
        assertFalse(home.isFinishing)

        // After a cancel, a second back press must show the dialog again. Exit then finishes the
        // activity without starting any other screen.
        home.onBackPressedDispatcher.onBackPressed()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        home.getExitDialogBinding().exitButton.performClick()
        assertTrue(home.isFinishing)
        assertNull(shadowOf(home).nextStartedActivity)
    }
}
