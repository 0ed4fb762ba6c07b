/*
 * Walks OnBoardingActivity's ViewPager2 slides and checks that every way out ends the same way:
 * next on the last slide, the finish button and back. Each one opens PremiumActivity with
 * isFromMain set, records App_Tutorial as done in the ConsentChecker preferences and finishes the
 * onboarding screen.
 */
package com.renviria.metalscanner.onboarding

import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import adsupport.ConsentChecker
import com.renviria.metalscanner.R
import indicators.DotsIndicator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnBoardingActivityTest {
    /**
     * The checker is built on the application, so it reads the App_Tutorial flag from the
     * application's preferences.
     */
    private val prefs = ConsentChecker(RuntimeEnvironment.getApplication())

    private fun assertOpensPremiumWithTutorialDone(activity: OnBoardingActivity) {
        val next = shadowOf(activity).nextStartedActivity
        assertEquals("com.renviria.metalscanner.ui.premium.PremiumActivity", next.component!!.className)
        assertTrue(next.getBooleanExtra("isFromMain", false))
        assertTrue(prefs.preferences().getBoolean("App_Tutorial", false))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun nextWalksTheSlidesThenFinishesTheTutorial() {
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.viewpager2)!!
        val next = activity.findViewById<View>(R.id.next)!!
        // Five clicks move the pager from slide 0 to slide 5, the last of the six dots; the title
        // shown there is expected to be the third entry of onboarding_titles.
        repeat(5) { next.performClick() }

        assertEquals(5, pager.currentItem)
        assertEquals(6, activity.findViewById<DotsIndicator>(R.id.dots_indicator)!!.childCount)
        val titles = activity.resources.getStringArray(R.array.onboarding_titles)
        assertEquals(titles[2], activity.findViewById<TextView>(R.id.txtOnBoardTitle)!!.text.toString())
        // One more next on the last slide ends the tutorial instead of paging further.
        next.performClick()
        assertOpensPremiumWithTutorialDone(activity)
    }

    @Test
    fun finishAndBackEndTheTutorialToo() {
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.btnOnBoardFinish)!!.performClick()
        assertOpensPremiumWithTutorialDone(activity)

        val other = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        // Back is expected to leave through the same exit as the finish button.
        other.onBackPressed()
        assertOpensPremiumWithTutorialDone(other)
    }
}
