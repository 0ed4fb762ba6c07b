/*
 * Starts the splash from the launcher intent and waits until it opens the next screen, once with
 * the default network and once with no active network. Both paths must end at the language screen
 * with fromSplash set. The ShadowLog entries under AnalyticsLogger show whether any Inter_ event
 * was logged along the way.
 */
package com.renviria.metalscanner.ui.splash

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import com.renviria.metalscanner.ui.language.LanguageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Runs the splash (its consent answer and ad work on other threads too) until it opens the next screen. */
    private fun nextScreenAfterSplash(): Intent {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        // Up to 150 rounds of 100 ms of looper time, about 15 simulated seconds in all. Each round
        // also sleeps 5 ms of real time so work on other threads can post its result. peek leaves
        // the intent in the queue.
        for (step in 0 until 150) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
            shadowOf(splash).peekNextStartedActivity()?.let { return it }
        }
        throw AssertionError("the splash never moved on")
    }

    private fun assertLanguageFromSplash(next: Intent) {
        assertEquals(LanguageActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("fromSplash", false))
    }

    @Test
    fun launchShowsTheAdThenTheLanguageScreenFromSplash() {
        val next = nextScreenAfterSplash()
        assertLanguageFromSplash(next)
        assertTrue(ShadowLog.getLogsForTag("AnalyticsLogger").any { it.msg == "Inter_SplashScreen_show_Content" })
    }

    @Test
    fun offlineLaunchGoesStraightOnWithoutAds() {
        // A null active network makes the device appear offline to any code that asks the
        // connectivity service.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        assertLanguageFromSplash(nextScreenAfterSplash())
        assertTrue(ShadowLog.getLogsForTag("AnalyticsLogger").none { it.msg.startsWith("Inter_") })
    }
}
