/*
 * Exercises the premium screen against the billing classes available in the test run. Prices and a
 * purchase are supplied through fields on b_2 before the activity opens, and buying goes through
 * the ProxyBillingActivity that the screen starts. Each test opens a fresh activity, with
 * isFromMain choosing where closing leads. It clicks a view and idles the main looper, then checks
 * MyPref, the views, or whether the activity finished. The @After hook clears those fields, since
 * they outlive each test instance and would otherwise change the next test's outcome.
 */
package com.renviria.metalscanner.ui.premium

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.b_2
import com.renviria.metalscanner.R
import com.renviria.metalscanner.ui.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import util.MyPref

@RunWith(RobolectricTestRunner::class)
class PremiumActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun resetStore() {
        b_2.testPurchase = null
        b_2.owned.clear()
        b_2.testPrices.clear()
    }

    private fun open(fromMain: Boolean) = Robolectric.buildActivity(
        PremiumActivity::class.java,
        Intent(app, PremiumActivity::class.java).putExtra("isFromMain", fromMain)
    ).setup().get()

    /**
     * Idling after the click lets any work the click posts to the main thread finish before the
     * caller asserts.
     */
    private fun PremiumActivity.click(id: Int) {
        findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    // Buy opens the store's purchase screen; the store answers when that screen runs.
    private fun PremiumActivity.buy() {
        // The buy button must start the store's proxy screen, which this helper then builds
        // itself. The final idle lets the answer produced while it runs reach the premium activity
        // before the test checks the result.
        click(R.id.btnContinue)
        val storeScreen = shadowOf(this).nextStartedActivity
        assertEquals(ProxyBillingActivity::class.java.name, storeScreen.component!!.className)
        Robolectric.buildActivity(ProxyBillingActivity::class.java, storeScreen).setup()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Works only while the view's background is a ColorDrawable; any other drawable makes the cast
     * throw ClassCastException.
     */
    private fun background(activity: PremiumActivity, id: Int) =
        (activity.findViewById<View>(id)!!.background as ColorDrawable).color

    @Test
    fun plansShowThePricesBillingHas() {
        // Only the yearly price is set, so the monthly text must stay empty rather than show some
        // fallback.
        b_2.testPrices["yearly_plan"] = "9.99 EUR"
        val activity = open(fromMain = false)
        assertEquals("9.99 EUR", activity.findViewById<TextView>(R.id.txtVirtualYearDiscount)!!.text.toString())
        assertEquals("", activity.findViewById<TextView>(R.id.virtualMonth)!!.text.toString())
    }

    @Test
    fun choosingAPlanHighlightsIt() {
        val activity = open(fromMain = false)
        activity.click(R.id.vdYear)
        assertEquals("yearly_plan", activity.selectedPlan)
        // Choosing the year plan must colour it with plan_selected and leave the other plan's
        // background transparent.
        assertEquals(activity.getColor(R.color.plan_selected), background(activity, R.id.vdYear))
        assertEquals(activity.getColor(android.R.color.transparent), background(activity, R.id.lytDiscountVirtualDevice))
    }

    @Test
    fun buyEndsUnpaidAndAdsStayOn() {
        val activity = open(fromMain = false)
        // With no testPurchase set, buying must leave ads on and keep the screen open.
        activity.buy()
        assertFalse(MyPref(app).isAdFree())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun restoreFindsNothing() {
        val activity = open(fromMain = false)
        // With nothing owned, restore must leave the subscription flag off and the recover button
        // enabled for another try.
        activity.click(R.id.recover)
        assertFalse(MyPref(app).isSubscribed())
        assertTrue(activity.findViewById<View>(R.id.recover)!!.isEnabled)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun closeFromOnboardingGoesHome() {
        // With isFromMain true, closing must start home as well as finish. With false (next test),
        // it only finishes and starts nothing.
        val activity = open(fromMain = true)
        activity.click(R.id.btnHome)
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun closeOtherwiseGoesBack() {
        val activity = open(fromMain = false)
        activity.click(R.id.btnHome)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun purchaseSetByTestMakesThePremiumApp() {
        // With this lifetime_plan purchase in place, buying must turn on ad-free and close the
        // screen, the opposite of the unpaid case above.
        b_2.testPurchase = Purchase("""{"productId":"lifetime_plan","purchaseToken":"t1","purchaseState":0,"acknowledged":false}""", "")
        val activity = open(fromMain = false)
        activity.buy()
        assertTrue(MyPref(app).isAdFree())
        assertTrue(activity.isFinishing)
    }
}
