/*
 * Tests the language picker opened the way the splash screen opens it, with fromSplash set.
 * Picking a row and confirming must store the choice through ConsentChecker and open onboarding in
 * that language. Back must go on to home when the tutorial flag is already stored. Both tests read
 * and write app state through the one ConsentChecker the field creates, so values written before
 * the activity is built shape what it does.
 */
package com.renviria.metalscanner.ui.language

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import adsupport.ConsentChecker
import com.renviria.metalscanner.R
import com.renviria.metalscanner.onboarding.OnBoardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {
    private val prefs = ConsentChecker(RuntimeEnvironment.getApplication())

    private fun startFromSplash(): LanguageActivity = Robolectric.buildActivity(
        LanguageActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), LanguageActivity::class.java).putExtra("fromSplash", true)
    ).setup().get()

    private fun nextScreen(activity: LanguageActivity): Intent = shadowOf(activity).nextStartedActivity

    @Test
    fun pickingALanguageAndContinueStoresItAndOpensOnboardingInThatLanguage() {
        val activity = startFromSplash()
        val list = activity.findViewById<RecyclerView>(R.id.rvLanguage)!!
        // The list needs a measure and layout before it has child rows to search. Rows are then
        // matched by their shown name rather than by position, so the order of the languages does
        // not matter to the test.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // first throws NoSuchElementException if no row laid out within the 1920 pixel height
        // shows Español.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.txtLanguageName)!!.text == "Español" }
        row.performClick()
        activity.findViewById<View>(R.id.btnLanguageDone)!!.performClick()

        assertEquals("es", prefs.selectedLanguage())
        val next = nextScreen(activity)
        assertEquals(OnBoardingActivity::class.java.name, next.component!!.className)
        assertTrue(activity.isFinishing)
        // Onboarding is built from the exact intent that was started, to check that the choice
        // reaches the new screen's configuration as locale language es.
        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java, next).setup().get()
        assertEquals("es", onboarding.resources.configuration.locales[0].language)
    }

    @Test
    fun backFromTheSplashMovesOnToHomeOnceTheTutorialIsDone() {
        // commit writes synchronously, so App_Tutorial is already true when the activity is built.
        // This test covers only that case.
        prefs.preferences().edit().putBoolean("App_Tutorial", true).commit()
        val activity = startFromSplash()
        activity.onBackPressed()

        assertEquals("com.renviria.metalscanner.ui.home.HomeActivity", nextScreen(activity).component!!.className)
        assertTrue(activity.isFinishing)
    }
}
