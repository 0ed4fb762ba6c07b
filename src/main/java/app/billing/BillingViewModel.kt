/*
 * Exposes the repository's flows to the UI, derives isPremium from the purchases, and tracks a
 * loading flag for restoring purchases.
 */
package app.billing

import androidx.lifecycle.o0_2
import com.android.billingclient.api.u_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import subscription.ComponentSupplier

class BillingViewModel(val billingRepository: BillingRepository) : o0_2() {

    val products = billingRepository.products
    val isBillingReady = billingRepository.isBillingReady
    val purchases = billingRepository.purchases

    val repository get() = billingRepository
    val purchased = isBillingReady
    val billingState = MutableStateFlow(BillingState(isLoading = false))
    /**
     * True when any purchase's purchaseState is not 4; a missing field reads as 1 and counts, and
     * an empty list gives false.
     */
    val isPremium = purchases.map { list -> list.any { it.c.optInt("purchaseState", 1) != 4 } }

    // Asks billing for the plans the user owns; what it finds is handled as a purchase.
    fun restoreSubscription() {
        // Set to loading before the query; it is reset only inside the callback, so it stays true
        // until queryOwned calls back.
        billingState.value = BillingState(isLoading = true)
        ComponentSupplier(billingRepository).queryOwned { owned ->
            PurchaseResponseHandler(billingRepository).a(u_2.i, owned)
            billingState.value = BillingState(isLoading = false)
        }
    }
}
