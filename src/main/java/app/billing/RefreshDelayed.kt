package app.billing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Waits two seconds, then refreshes the billing repository
class RefreshDelayed(val repository: BillingRepository) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(2000L)
        repository.refresh()
    }
}
