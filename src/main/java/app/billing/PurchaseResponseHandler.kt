/*
 * Acts both as the billing client's listener and as the callback for acknowledge requests. a()
 * publishes each successful purchase list to the repository. For every purchase whose state is not
 * 4 and that is marked unacknowledged, it sends an acknowledge request with a fresh handler.
 * onAcknowledged then sets premium in MyPref on result code 0.
 */
package app.billing

import android.text.TextUtils
import android.util.Log

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.f_2
import com.android.billingclient.api.k_2
import com.android.billingclient.api.o_2
import com.android.billingclient.api.s_2
import com.android.billingclient.api.u_2
import com.google.android.gms.internal.play_billing.zzb

import params.AcknowledgeRequest

import tasks.TimeoutTask

class PurchaseResponseHandler(val repository: BillingRepository) : k_2 {

    /**
     * Only code 0 sets premium; any other code is only logged and never clears premium.
     */
    fun onAcknowledged(billingResult: f_2) {
        val code = billingResult.a
        if (code == 0) {
            Log.d("Billing", "Purchase acknowledged")
            repository.myPref.setPremium(true)
            return
        }
        Log.e("Billing", "Acknowledge failed: $code")
    }

    override fun a(billingResult: f_2, purchasesResult: List<Purchase>?) {
        // Any nonzero code or a null list returns without touching _purchases, so the previous
        // list stays.
        if (billingResult.a != 0 || purchasesResult == null) {
            return
        }

        // Replaces the whole list, so an empty result clears it and isPremium becomes false.
        repository._purchases.value = purchasesResult

        for (purchase in purchasesResult) {
            if (purchase.c.optInt("purchaseState", 1) != 4) {
                val json = purchase.c
                // A missing acknowledged field reads as true, so that purchase gets no request.
                if (!json.optBoolean("acknowledged", true)) {

                    // Uses "token" if present, otherwise "purchaseToken". If neither is present
                    // the token is an empty string, which the TextUtils.isEmpty branch below
                    // reports through onAcknowledged.
                    val pt = json.optString(
                        "token", json.optString("purchaseToken")
                    )
                    if (pt == null) {
                        throw IllegalArgumentException("Purchase token must be set")
                    }
                    val request = AcknowledgeRequest()
                    request.purchaseToken = pt
                    val handler = PurchaseResponseHandler(repository)
                    val client = repository.billingClient
                    // Each failure path calls onAcknowledged directly; when client.h() returns
                    // non-null, nothing is called here.
                    if (!client.d()) {
                        val result = u_2.j
                        client.i(s_2.a(2, 3, result))
                        handler.onAcknowledged(result)
                    } else if (TextUtils.isEmpty(request.purchaseToken)) {
                        zzb.e("BillingClient", "Please provide a valid purchase token.")
                        val result = u_2.g
                        client.i(s_2.a(26, 3, result))
                        handler.onAcknowledged(result)
                    } else if (!client.l) {
                        val result = u_2.b
                        client.i(s_2.a(27, 3, result))
                        handler.onAcknowledged(result)
                    } else if (client.h(
                            o_2(client, request, handler, 3),
                            30000L,
                            TimeoutTask(12, client, handler),
                            client.e()
                        ) == null
                    ) {
                        val result = client.g()
                        client.i(s_2.a(25, 3, result))
                        handler.onAcknowledged(result)
                    }

                }
                Log.d("TAG", "processPurchases: ")

            }
        }
    }
}
