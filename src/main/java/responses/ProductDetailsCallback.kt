package responses

import app.billing.BillingRepository
import com.android.billingclient.api.f_2
import com.android.billingclient.api.j_2

/**
 * Adds the product details of one product type to results and publishes them all as the
 * repository's products, keyed by product id. A failed query leaves the products as they are.
 */
class ProductDetailsCallback(
    val results: LinkedHashMap<String, Any>,
    val repository: BillingRepository,
    val type: String,
    val kind: Int
) {
    fun onResult(billingResult: f_2, details: List<*>) {
        if (billingResult.a != 0) return
        for (item in details) {
            val product = item as j_2
            results[product.c] = product
        }
        @Suppress("UNCHECKED_CAST")
        repository._products.value = LinkedHashMap(results) as Map<String, j_2>
    }
}
