package app.billing

import androidx.lifecycle.o0_2

class BillingViewModel(val billingRepository: BillingRepository) : o0_2() {

    val products = billingRepository.products
    val isBillingReady = billingRepository.isBillingReady
    val purchases = billingRepository.purchases
}
