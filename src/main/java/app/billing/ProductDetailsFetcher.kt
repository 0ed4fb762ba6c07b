/*
 * Builds a product details query for a list of ids of one type and sends it through the
 * repository's billing client. It checks its inputs first and throws IllegalArgumentException on a
 * first_party type, an empty list or mixed types. When the query cannot be sent, the
 * ProductDetailsCallback still gets a result, with an empty list, so the caller always hears back.
 */
package app.billing

import com.android.billingclient.api.l_2
import com.android.billingclient.api.m_2
import com.android.billingclient.api.o_2
import com.android.billingclient.api.s_2
import com.android.billingclient.api.u_2
import com.google.android.gms.internal.play_billing.zzai
import com.google.android.gms.internal.play_billing.zzb

import holders.ProductListHolder

import query.ProductQuery

import responses.ProductDetailsCallback

import tasks.TimeoutTask

/**
 * The same results map is passed to every ProductDetailsCallback this fetcher creates, so
 * consecutive calls add to one map.
 */
class ProductDetailsFetcher(
    val repository: BillingRepository,
    val results: LinkedHashMap<String, Any>
) : (List<String>, String) -> Unit {
    override fun invoke(productIds: List<String>, type: String) {
        val products = productIds.map {
            val builder = l_2()
            builder.a = it
            builder.b = type    // "subs" or "inapp"
            // This check runs per id, so a first_party type throws on the first id, before any
            // query is built.
            if ("first_party" == type) {
                throw IllegalArgumentException("Serialized doc id must be provided for first party products.")
            }
            if (builder.a == null) {
                throw IllegalArgumentException("Product id must be provided.")
            }
            if (builder.b == null) {
                throw IllegalArgumentException("Product type must be provided.")
            }
            m_2(builder)
        }

        val listHolder = ProductListHolder(23, false)
        // An empty productIds list reaches this throw, because map produces an empty list.
        if (products.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        val types = HashSet<String>()
        // play_pass_subs is left out of the type set. For ["yearly_plan", "monthly_plan"] with
        // "subs", the set is {"subs"}, its size is 1 and the check passes.
        for (product in products) {
            if ("play_pass_subs" != product.b) {
                types.add(product.b)
            }
        }
        if (types.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }
        listHolder.productList = zzai.v(products)

        val productDetailsParams = ProductQuery(listHolder)
        val client = repository.billingClient
        val callback = ProductDetailsCallback(results, repository, type, 12)
        // Three fallback paths each report a result through client.i() and then call onResult with
        // an empty list. When client.h() returns non-null, onResult is not called here.
        if (!client.d()) {
            val result = u_2.j
            client.i(s_2.a(2, 7, result))
            callback.onResult(result, ArrayList<Any>())
        } else if (!client.p) {
            zzb.e("BillingClient", "Querying product details is not supported.")
            val result = u_2.o
            client.i(s_2.a(20, 7, result))
            callback.onResult(result, ArrayList<Any>())
        } else if (client.h(
                o_2(client, productDetailsParams, callback, 0),
                30000L,
                TimeoutTask(11, client, callback),
                client.e()
            ) == null
        ) {
            val result = client.g()
            client.i(s_2.a(25, 7, result))
            callback.onResult(result, ArrayList<Any>())
        }
    }
}
