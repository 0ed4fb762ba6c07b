/*
 * Collects the products flow forever into a ModeFlowCollector in mode 1 bound to the binding.
 */
package app.premium

import app.databinding.PremiumBinding
import app.flow.ModeFlowCollector

import com.renviria.metalscanner.ui.premium.PremiumActivity

suspend fun PremiumActivity.collectPremiumState(b: PremiumBinding): Nothing =
    viewModel.value.products.collect(ModeFlowCollector(1, b))
