package tasks

import app.billing.PurchaseResponseHandler
import com.android.billingclient.api.b_2
import com.android.billingclient.api.s_2
import com.android.billingclient.api.u_2
import responses.ProductDetailsCallback

// Runs when a billing request times out: kind 11 for product details, 12 for an acknowledge.
class TimeoutTask(val kind: Int, val client: b_2, val listener: Any) : Runnable {
    override fun run() {
        val result = u_2.k
        if (kind == 11) {
            client.i(s_2.a(24, 7, result))
            (listener as ProductDetailsCallback).onResult(result, ArrayList<Any>())
        } else {
            client.i(s_2.a(24, 3, result))
            (listener as PurchaseResponseHandler).onAcknowledged(result)
        }
    }
}
