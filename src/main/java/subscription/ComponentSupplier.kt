package subscription

import app.billing.BillingRepository
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.first
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

// Tells whether the user owns a plan (a subscription or the lifetime purchase), as billing answers.
class ComponentSupplier(val repository: BillingRepository) {

    // Hands the owned purchases, subscriptions then one-time, to done; a failed query adds none.
    fun queryOwned(done: (List<Purchase>) -> Unit) {
        val client = repository.billingClient
        client.queryPurchasesAsync("subs") { subsResult, subs ->
            client.queryPurchasesAsync("inapp") { inAppResult, inApp ->
                done((if (subsResult.a == 0) subs else emptyList()) + (if (inAppResult.a == 0) inApp else emptyList()))
            }
        }
    }

    // Waits for billing to be ready, so an answer from a client not yet connected can't count as unpaid.
    suspend fun isSubscribed(): Boolean {
        repository.isBillingReady.first { it }
        val owned = suspendCoroutine { continuation -> queryOwned { continuation.resume(it) } }
        return owned.any { it.c.optInt("purchaseState", 1) != 4 }
    }
}
