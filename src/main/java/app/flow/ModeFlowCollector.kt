package app.flow

import app.databinding.PremiumBinding
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.j_2
import com.renviria.metalscanner.ui.premium.PremiumActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Mode 1 shows the plans' prices on the binding (a plan without one shows none); mode 2 stores
 * premium for the activity once the purchases hold a bought (not pending) plan, which turns ads off.
 */
class ModeFlowCollector(val mode: Int, val target: Any) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (mode == 1) {
            val binding = target as PremiumBinding
            @Suppress("UNCHECKED_CAST")
            val products = value as Map<String, j_2>
            products["lifetime_plan"]?.a()?.a?.let { binding.lifetimePrice.text = it }
            products["yearly_plan"]?.h?.firstOrNull()?.b?.let { binding.yearlyPrice.text = it }
            products["monthly_plan"]?.h?.firstOrNull()?.b?.let { binding.monthlyPrice.text = it }
        } else {
            @Suppress("UNCHECKED_CAST")
            val purchases = value as List<Purchase>
            if (purchases.any { it.c.optInt("purchaseState", 1) != 4 }) {
                (target as PremiumActivity).viewModel.value.repository.myPref.setPremium(true)
            }
        }
    }
}
