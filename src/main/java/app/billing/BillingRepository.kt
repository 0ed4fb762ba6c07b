/*
 * Keeps the billing state as three flows: products, a ready flag and the current purchases. The
 * init block builds the client with a PurchaseResponseHandler as its listener and calls refresh at
 * once. refresh either loads product details for the subscription and lifetime ids or, when the
 * client's d() check fails, calls c() with a CallbackAdapter on this repository.
 */
package app.billing

import android.content.Context

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.b_2
import com.android.billingclient.api.j_2

import kotlinx.coroutines.flow.MutableStateFlow

import pending.PendingPurchasesConfig

import support.CallbackAdapter

import util.MyPref

class BillingRepository(context: Context, val myPref: MyPref) {

    val _products = MutableStateFlow<Map<String, j_2>>(emptyMap())
    /**
     * Refers to the same MutableStateFlow object as _products, so both names always hold the same
     * value.
     */
    val products = _products

    val _isBillingReady = MutableStateFlow(false)
    val isBillingReady = _isBillingReady

    val _purchases = MutableStateFlow<List<Purchase>>(emptyList())
    val purchases = _purchases

    val subsProductIds = listOf("yearly_plan", "monthly_plan")
    val inAppProductIds = listOf("lifetime_plan")

    val billingClient: b_2

    init {
        val listener = PurchaseResponseHandler(this)
        val pendingConfig = PendingPurchasesConfig()
        billingClient = b_2(pendingConfig, context, listener)
        refresh()
    }

    fun refresh() {
        val client = billingClient
        if (client.d()) {
            _isBillingReady.value = true

            // One map is shared by the subs and inapp queries, so both result sets collect into
            // the same map.
            val results = LinkedHashMap<String, Any>()
            val fetcher = ProductDetailsFetcher(this, results)
            fetcher.invoke(subsProductIds, "subs")
            fetcher.invoke(inAppProductIds, "inapp")
            return
        }
        client.c(CallbackAdapter(this))
    }


}
