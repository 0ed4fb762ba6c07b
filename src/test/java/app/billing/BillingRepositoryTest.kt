package app.billing

import android.app.Application
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.b_2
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
import org.robolectric.annotation.Config
import android.os.Looper
import util.MyPref

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingRepositoryTest {
    private val app = RuntimeEnvironment.getApplication()
    private val pref = MyPref(app)
    private val viewModel = BillingViewModel(BillingRepository(app, pref))

    @After
    fun resetStore() {
        b_2.testPurchase = null
        b_2.owned.clear()
    }

    private fun purchaseFlowEnds() {
        Robolectric.buildActivity(ProxyBillingActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun connectsAndListsThePlansWithoutPrice() {
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.purchased.value)
        assertEquals(setOf("lifetime_plan", "yearly_plan", "monthly_plan"), viewModel.products.value.keys)
        assertNull(viewModel.products.value["lifetime_plan"]!!.a()!!.a)
    }

    @Test
    fun unpaidAnswerLeavesUserUnpaid() {
        shadowOf(Looper.getMainLooper()).idle()
        purchaseFlowEnds()
        assertTrue(viewModel.purchases.value.isEmpty())
        assertFalse(pref.isSubscribed())
    }

    @Test
    fun purchaseSetByTestIsAcknowledgedAndMakesPremium() {
        shadowOf(Looper.getMainLooper()).idle()
        b_2.testPurchase = Purchase("""{"productId":"lifetime_plan","purchaseToken":"t1","purchaseState":0,"acknowledged":false}""", "")
        purchaseFlowEnds()
        assertEquals(1, viewModel.purchases.value.size)
        assertTrue(pref.isSubscribed())
    }

    @Test
    fun restoreFindsNothing() {
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.restoreSubscription()
        assertTrue(viewModel.purchases.value.isEmpty())
        assertFalse(viewModel.billingState.value.isLoading)
        assertFalse(pref.isSubscribed())
    }
}
