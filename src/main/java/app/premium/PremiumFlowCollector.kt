/*
 * Collects the purchases flow forever, passing each value to ModeFlowCollector mode 2.
 */
package app.premium

import app.flow.ModeFlowCollector

import com.renviria.metalscanner.ui.premium.PremiumActivity

suspend fun PremiumActivity.collectPremiumFlow(): Nothing =
    viewModel.value.purchases.collect(ModeFlowCollector(2, this))
