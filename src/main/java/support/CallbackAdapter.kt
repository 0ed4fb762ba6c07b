package support

import app.billing.BillingRepository
import app.billing.RefreshDelayed
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.f_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Builds a screen's view model component (also named dialog.LoadingDialog): it carries the
 * singleton component and the screen's retained component to the view model factory.
 */
class CallbackAdapter(@JvmField val appComponent: Any?, @JvmField val retainedComponent: Any?) : BillingClientStateListener {
    private var repository: BillingRepository? = null

    // Hears the billing client's connection for the repository: set up, it refreshes; lost, it refreshes two seconds later.
    constructor(repository: BillingRepository) : this(null, null) {
        this.repository = repository
    }

    override fun onBillingSetupFinished(billingResult: f_2) {
        if (billingResult.a == 0) repository?.refresh()
    }

    override fun onBillingServiceDisconnected() {
        val repository = repository ?: return
        CoroutineScope(Dispatchers.Main).launch(block = RefreshDelayed(repository))
    }
}
