/*
 * Handles clicks on two premium-screen buttons, chosen by mode: 0 logs an event and leaves the
 * screen, and any other value starts a purchase of the plan in activity.selectedPlan. The purchase
 * path looks up that plan in the view model's product map and wraps it with an offer token into a
 * one-item parameter list. It then validates that list and fills a PurchaseParamsBuilder. The
 * launch block checks billingClient flags in a fixed order, builds a Bundle of request extras,
 * submits it through billingClient.h and waits up to 5000 ms for a reply holding a PendingIntent.
 * Each exit yields a result whose a and b fields are logged.
 */
package app.premium

import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.A0_2

import app.analytics.AnalyticsLogger
import app.errors.ListElementErrors
import app.params.PurchaseParamsBuilder
import app.util.ApkUtils

import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.d_2
import com.android.billingclient.api.f_2
import com.android.billingclient.api.j_2
import com.android.billingclient.api.o_2
import com.android.billingclient.api.p_2
import com.android.billingclient.api.s_2
import com.android.billingclient.api.u_2
import com.google.android.gms.internal.play_billing.zzai
import com.google.android.gms.internal.play_billing.zzb
import com.renviria.metalscanner.ui.premium.PremiumActivity

import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * mode is fixed per instance, so each instance always takes the same branch, while activity state
 * such as selectedPlan and the view model's values is read at click time.
 */
class PremiumClickListener(val activity: PremiumActivity, val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // The event is logged before finishOrGoHome, so it is recorded even though the
                // screen then leaves.
                AnalyticsLogger.logEvent("Premium_cross_btn")
                activity.finishOrGoHome()
            }

            else -> {
                // Logged on every continue click, including the ones that stop early below.
                AnalyticsLogger.logEvent("Premium_continue_btn")

                val billingViewModel = activity.viewModel.value

                // Read once and used only as the key into the product map.
                val productId = activity.selectedPlan

                // A false value means no purchase is attempted: the click only logs and asks the
                // repository to refresh, so the user has to tap again afterwards.
                val isPurchaseEnabled = billingViewModel.purchased.value

                if (!isPurchaseEnabled) {
                    Log.e("Billing", "BillingClient is not ready.")
                    billingViewModel.repository.refresh()

                    return
                }

                // Checked before any billing work because the launch ends with
                // activity.startActivity and reads activity.intent; a finishing or destroyed
                // activity only gets the log in the else branch.
                if (!activity.isFinishing && !activity.isDestroyed) {

                    // If the selected plan has no entry in the map, the whole block is skipped
                    // silently, with no log and no result.
                    val productDetail = billingViewModel.products.value[productId]

                    if (productDetail != null) {
                        // A0_2(3) serves only as a holder here: b takes the product entry and c
                        // the offer token, and the d_2 built from it below reads them from there.
                        val productDetailsParamsBuilder = A0_2(3)
                        productDetailsParamsBuilder.b = productDetail

                        // For any product type, a non-null a() with a non-null b supplies a first
                        // token in c; for "subs" the branch below replaces it with the first
                        // subscription offer's token.
                        if (productDetail.a() != null) {
                            val offerToken = productDetail.a()!!.b

                            if (offerToken != null) {
                                productDetailsParamsBuilder.c = offerToken
                            }
                        }

                        // Subscriptions need their own token, taken from the first element of h,
                        // so with h = [x, y] the token is x.a; a null h, an empty h or a null x.a
                        // logs and returns without launching, while an empty string throws.
                        if (productDetail.d == "subs") {
                            val subscriptionOfferDetails = productDetail.h

                            val downToToken =
                                if (subscriptionOfferDetails != null) {
                                    subscriptionOfferDetails.firstOrNull() as com.android.billingclient.api.i?
                                } else null
                            val offerToken = downToToken?.a

                            if (offerToken == null) {
                                Log.e(
                                    "Billing",
                                    "Missing offer token for subscription: $productId"
                                )
                                return
                            }
                            if (TextUtils.isEmpty(offerToken)) throw IllegalArgumentException(
                                "offerToken can not be empty"
                            )
                            productDetailsParamsBuilder.c = offerToken
                        }

                        // b is cast to j_2 here; an entry with a non-null h must carry a token, so
                        // a c that is still null at this point throws NullPointerException out of
                        // onClick.
                        if ((productDetailsParamsBuilder.b as j_2).h != null && (productDetailsParamsBuilder.c as String?) == null) {
                            throw NullPointerException(
                                "offerToken is required for constructing "
                                        + "ProductDetailsParams for subscriptions."
                            )
                        }

                        // One item is bought per click, so the list has size 1 and the checks
                        // below compare that item only with itself.
                        val productDetailsParamsList: List<d_2> =
                            listOf(
                                d_2(
                                    productDetailsParamsBuilder
                                )
                            )

                        // The copy is the list that is checked and stored; isListEmpty is reused
                        // for hasExtraParams below.
                        val list = ArrayList(productDetailsParamsList)
                        val isListEmpty = list.isEmpty()

                        if (isListEmpty) {
                            throw IllegalArgumentException("Details of the products must be provided.")
                        }
                        val firstParams = list[0]
                        // Each item after the first must share the first item's type d unless it
                        // is "play_pass_subs"; index 0 is skipped because it is the reference.
                        for (i in list.indices) {
                            val params = list[i]
                            if (params == null) {
                                throw IllegalArgumentException("ProductDetailsParams cannot be null.")
                            }
                            if (i != 0) {
                                val details = params.a
                                if (details.d != firstParams.a.d && details.d != "play_pass_subs") {
                                    throw IllegalArgumentException("All products should have same ProductType.")
                                }
                            }
                        }
                        // Package names are read with optString from each item's a.b; a
                        // "play_pass_subs" item on either side of the comparison is exempt from
                        // the match.
                        val packageName: String = firstParams.a.b.optString("packageName")
                        for (params in list) {
                            if (firstParams.a.d != "play_pass_subs" && params.a.d != "play_pass_subs" &&
                                packageName != params.a.b.optString("packageName")) {
                                throw IllegalArgumentException("All products must have the same package name.")
                            }
                        }
                        val purchaseParams = PurchaseParamsBuilder()

                        // True when the first item has a non-empty packageName; the launch block
                        // then rejects the purchase with code 18 if this is set and
                        // billingClient.k is false.
                        purchaseParams.hasExtraParams = !isListEmpty && !list[0].a.b.optString("packageName").isEmpty()
                        val hasOldSkuInfo = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null))
                        val hasNoExternalTransactionId = TextUtils.isEmpty(null)
                        if (hasOldSkuInfo && !hasNoExternalTransactionId) {
                            throw IllegalArgumentException(
                                "Please provide Old SKU purchase information(token/id) or original external transaction id, not both."
                            )
                        }
                        // These fields are read back inside the launch block: skuDetailsList is
                        // copied there and productDetailsList is cast to zzai, so it must stay the
                        // type zzai.v returns.
                        purchaseParams.updateParams = ApkUtils()
                        purchaseParams.skuDetailsList = ArrayList<Any?>()
                        purchaseParams.productDetailsList = zzai.v(list)

                        val repository = billingViewModel.repository

                        // Fields on billingClient such as i, k, l, m, n, o, p and u act as flags
                        // that decide which checks pass and which request version is sent.
                        val billingClient = repository.billingClient

                        // Launches the billing flow and yields its result
                        val launchResult: f_2 = run launch@{
                            // Both d and d.b must be non-null to try a launch; otherwise the else
                            // branch returns u_2.q after billingClient.i with code 12, and unlike
                            // the other exits it does not call billingClient.f.
                            if (billingClient.d != null && billingClient.d.b != null) {
                                // Each early exit in this block follows one pattern: pick a u_2
                                // result, pass a code, 2 and that result to s_2.a, hand this to
                                // billingClient.i, pass the result to billingClient.f and return
                                // it as launchResult; here the code is 2.
                                if (!billingClient.d()) {
                                    val billingResult = u_2.j
                                    billingClient.i(s_2.a(2, 2, billingResult))
                                    billingClient.f(billingResult)
                                    return@launch billingResult
                                }
                                val skuDetails = ArrayList<Any?>()
                                skuDetails.addAll(purchaseParams.skuDetailsList as ArrayList<*>)

                                val productParamsList = purchaseParams.productDetailsList as zzai<*>
                                val skuDetailsIterator = skuDetails.iterator()
                                // skuDetails is a copy of purchaseParams.skuDetailsList; a
                                // non-null first element ends the click with ClassCastException,
                                // so only the product-details path can launch.
                                if ((if (skuDetailsIterator.hasNext()) skuDetailsIterator.next() else null) != null) {
                                    throw ClassCastException()
                                }
                                val productIterator = productParamsList.iterator()
                                // productParamsList needs a first element: without one,
                                // firstProductParams is null and the !! below throws.
                                val firstProductParams =
                                    (if (productIterator.hasNext()) productIterator.next() else null) as d_2?

                                val firstDetails = firstProductParams!!.a

                                // The first item's c and d are sent as the main product id and
                                // type; any later items go into the bundle as additional entries.
                                val productIdToBuy = firstDetails.c
                                val productType = firstDetails.d
                                // Capability checks run in this order, each with its own code:
                                // subscriptions 9, extra params 18, several sku items 19, product
                                // details 20. The first failing check decides the result, so
                                // reordering them changes which code is reported when several
                                // flags are false.
                                if (productType == "subs" && !billingClient.i) {
                                    zzb.e("BillingClient", "Current client doesn't support subscriptions.")
                                    val billingResult = u_2.l
                                    billingClient.i(s_2.a(9, 2, billingResult))
                                    billingClient.f(billingResult)
                                    return@launch billingResult
                                }
                                if (purchaseParams.hasExtraParams && !billingClient.k) {
                                    zzb.e("BillingClient", "Current client doesn't support extra params for buy intent.")
                                    val billingResult = u_2.f
                                    billingClient.i(s_2.a(18, 2, billingResult))
                                    billingClient.f(billingResult)
                                    return@launch billingResult
                                }
                                // Counts skuDetails, not productParamsList, so a product list with
                                // several items is not stopped here.
                                if (skuDetails.size > 1 && !billingClient.o) {
                                    zzb.e("BillingClient", "Current client doesn't support multi-item purchases.")
                                    val billingResult = u_2.m
                                    billingClient.i(s_2.a(19, 2, billingResult))
                                    billingClient.f(billingResult)
                                    return@launch billingResult
                                }
                                if (!productParamsList.isEmpty() && !billingClient.p) {
                                    zzb.e("BillingClient", "Current client doesn't support purchases with ProductDetails.")
                                    val billingResult = u_2.o
                                    billingClient.i(s_2.a(20, 2, billingResult))
                                    billingClient.f(billingResult)
                                    return@launch billingResult
                                }

                                val future: Future<*>?
                                val failureCode: Int
                                // k picks the request. With k, the full bundle is built and sent
                                // in a p_2, and 78 is the failure code. Without k, an o_2 with
                                // only id and type is sent, and 80 is the failure code. The
                                // failure code is used when an error reply comes back without a
                                // Bundle.
                                if (billingClient.k) {
                                    val enablePendingPurchases = billingClient.l
                                    val enableAlternativeBilling = billingClient.u

                                    val bundle = Bundle()
                                    // The bundle always carries billingClient.b under
                                    // playBillingLibraryVersion; each key below is added only when
                                    // its condition holds.
                                    bundle.putString("playBillingLibraryVersion", billingClient.b)

                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("accountId", null)
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("obfuscatedProfileId", null)
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putStringArrayList(
                                            "skusToReplace",
                                            ArrayList(Arrays.asList<String?>(null))
                                        )
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("oldSkuPurchaseToken", null)
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("oldSkuPurchaseId", null)
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("originalExternalTransactionId", null)
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("paymentsPurchaseParams", null)
                                    }
                                    // l and u are read into locals above and add their keys only
                                    // when true, so a missing key stands for false.
                                    if (enablePendingPurchases) {
                                        bundle.putBoolean("enablePendingPurchases", true)
                                    }
                                    if (enableAlternativeBilling) {
                                        bundle.putBoolean("enableAlternativeBilling", true)
                                    }
                                    if (!skuDetails.isEmpty()) {
                                        val skuDetailsTokens = ArrayList<String>()
                                        ArrayList<String>()
                                        ArrayList<String>()
                                        ArrayList<String>()
                                        ArrayList<String>()
                                        val skuIterator = skuDetails.iterator()
                                        if (skuIterator.hasNext()) {
                                            skuIterator.next()!!
                                            throw ClassCastException()
                                        }
                                        if (!skuDetailsTokens.isEmpty()) {
                                            bundle.putStringArrayList(
                                                "skuDetailsTokens",
                                                skuDetailsTokens
                                            )
                                        }
                                        if (skuDetails.size > 1) {
                                            val newSkuList = ArrayList<String>(skuDetails.size - 1)
                                            val newTypeList =
                                                ArrayList<String>(skuDetails.size - 1)
                                            if (1 < skuDetails.size) {
                                                throw ListElementErrors.castError(1, skuDetails)
                                            }
                                            bundle.putStringArrayList(
                                                "additionalSkus",
                                                newSkuList
                                            )
                                            bundle.putStringArrayList(
                                                "additionalSkuTypes",
                                                newTypeList
                                            )
                                        }
                                    } else {
                                        // Capacity size - 1 is at least 0 here because the list
                                        // has a first element; with one item, the additional lists
                                        // stay empty.
                                        val additionalSkuList =
                                            ArrayList<String>(productParamsList.size - 1)
                                        val additionalTypeList =
                                            ArrayList<String>(productParamsList.size - 1)
                                        val skuDetailsTokens =
                                            ArrayList<String>()
                                        val offerTokenList = ArrayList<String>()
                                        val serializedDocIds =
                                            ArrayList<String>()
                                        // Walks every item. Each adds its offer token b, adds a.f
                                        // when non-empty and adds a.g when not empty. Items after
                                        // index 0 also add their id c and type d. Example: items
                                        // P0 and P1 give offer tokens [P0.b, P1.b] and
                                        // additionalSkus [P1.a.c].
                                        var index = 0
                                        while (index < productParamsList.size) {
                                            val productDetailsParams =
                                                productParamsList.get(index) as d_2

                                            val details = productDetailsParams.a
                                            if (!details.f.isEmpty()) {
                                                skuDetailsTokens.add(details.f)
                                            }
                                            offerTokenList.add(productDetailsParams.b)
                                            if (!TextUtils.isEmpty(details.g)) {
                                                serializedDocIds.add(details.g)
                                            }
                                            if (index > 0) {
                                                additionalSkuList.add((productParamsList.get(index) as d_2).a.c)
                                                additionalTypeList.add((productParamsList.get(index) as d_2).a.d)
                                            }
                                            index += 1
                                        }
                                        // Always put in this branch, even for one item, so the
                                        // check on billingClient.m below applies to every
                                        // product-details purchase.
                                        bundle.putStringArrayList(
                                            "SKU_OFFER_ID_TOKEN_LIST", offerTokenList
                                        )
                                        if (!skuDetailsTokens.isEmpty()) {
                                            bundle.putStringArrayList(
                                                "skuDetailsTokens",
                                                skuDetailsTokens
                                            )
                                        }
                                        if (!serializedDocIds.isEmpty()) {
                                            bundle.putStringArrayList(
                                                "SKU_SERIALIZED_DOCID_LIST",
                                                serializedDocIds
                                            )
                                        }
                                        if (!additionalSkuList.isEmpty()) {
                                            bundle.putStringArrayList(
                                                "additionalSkus",
                                                additionalSkuList
                                            )
                                            bundle.putStringArrayList(
                                                "additionalSkuTypes",
                                                additionalTypeList
                                            )
                                        }
                                    }
                                    // A bundle with offer tokens needs billingClient.m; without it
                                    // the result is u_2.n with code 21.
                                    if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.m) {
                                        val billingResult = u_2.n
                                        billingClient.i(s_2.a(21, 2, billingResult))
                                        billingClient.f(billingResult)
                                        return@launch billingResult
                                    }
                                    val hasSkuPackageName: Boolean
                                    // Sets hasSkuPackageName, which selects request version 15
                                    // below when n is true and version 17 does not apply.
                                    if (!TextUtils.isEmpty(firstDetails.b.optString("packageName"))) {
                                        bundle.putString("skuPackageName", firstDetails.b.optString("packageName"))
                                        hasSkuPackageName = true
                                    } else {
                                        hasSkuPackageName = false
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("accountName", null)
                                    }
                                    // A null intent is only logged; a non-empty PROXY_PACKAGE
                                    // extra is copied, together with that package's versionName
                                    // looked up through billingClient.e's PackageManager.
                                    val activityIntent = activity.intent
                                    if (activityIntent == null) {
                                        zzb.e("BillingClient", "Activity's intent is null.")
                                    } else if (!TextUtils.isEmpty(
                                            activityIntent.getStringExtra("PROXY_PACKAGE")
                                        )
                                    ) {
                                        val proxyPackage = activityIntent.getStringExtra("PROXY_PACKAGE")
                                        bundle.putString("proxyPackage", proxyPackage)
                                        try {
                                            bundle.putString(
                                                "proxyPackageVersion",
                                                billingClient.e
                                                    .packageManager
                                                    .getPackageInfo(proxyPackage!!, 0)
                                                    .versionName
                                            )
                                        } catch (e: PackageManager.NameNotFoundException) {
                                            // A missing proxy package is recorded as the text
                                            // "package not found" and does not stop the launch.
                                            bundle.putString(
                                                "proxyPackageVersion",
                                                "package not found"
                                            )
                                        }
                                    }

                                    // First match wins: p with items gives 17, else n with a
                                    // package name gives 15, else l gives 9, else 6; with p true
                                    // and one item the version is 17 whatever n and l are.
                                    val requestVersion =
                                        if (billingClient.p && !productParamsList.isEmpty()) 17
                                        else if (billingClient.n && hasSkuPackageName) 15
                                        else if (billingClient.l) 9
                                        else 6

                                    // billingClient.h gets the request, 5000L, null and
                                    // billingClient.c, and returns a Future or null that is read
                                    // below.
                                    future = billingClient.h(
                                        p_2(billingClient, requestVersion, productIdToBuy, productType, purchaseParams, bundle),
                                        5000L,
                                        null,
                                        billingClient.c
                                    )
                                    failureCode = 78
                                } else {
                                    future = billingClient.h(
                                        o_2(billingClient, productIdToBuy, productType, 2),
                                        5000L,
                                        null,
                                        billingClient.c
                                    )
                                    failureCode = 80
                                }

                                // The try covers the wait and the startActivity call, so an
                                // exception from either becomes a result instead of leaving
                                // onClick.
                                try {
                                    // A null future yields u_2.j with code 25.
                                    if (future == null) {
                                        val billingResult = u_2.j
                                        billingClient.i(
                                            s_2.a(25, 2, billingResult)
                                        )
                                        billingClient.f(billingResult)
                                        return@launch billingResult
                                    }
                                    // Blocks for up to 5000 ms; onClick runs on the UI thread, so
                                    // the screen does not respond during the wait.
                                    val buyIntentBundle = future.get(
                                        5000L, TimeUnit.MILLISECONDS
                                    ) as Bundle?
                                    val responseCode = zzb.a(
                                        buyIntentBundle, "BillingClient"
                                    )
                                    // zzb.a and zzb.c read a response code and a message from the
                                    // reply; any code other than 0 stops the launch.
                                    val debugMessage = zzb.c(
                                        buyIntentBundle, "BillingClient"
                                    )
                                    if (responseCode != 0) {
                                        zzb.e(
                                            "BillingClient",
                                            "Unable to buy item, Error response code: $responseCode"
                                        )
                                        val billingResult =
                                            u_2.a(
                                                responseCode,
                                                debugMessage
                                            )
                                        // Code 23 when a Bundle came back, else the branch's
                                        // failure code, so a null reply after an o_2 request
                                        // reports 80.
                                        billingClient.i(
                                            s_2.a(
                                                if (buyIntentBundle != null) 23 else failureCode,
                                                2,
                                                billingResult
                                            )
                                        )
                                        billingClient.f(billingResult)
                                        return@launch billingResult
                                    }

                                    // Reached only with response code 0: the PendingIntent under
                                    // BUY_INTENT is passed to ProxyBillingActivity, started from
                                    // this activity; if the reply was null the !! throws and the
                                    // catch below turns it into code 5.
                                    val intent = Intent(activity, ProxyBillingActivity::class.java)
                                    intent.putExtra(
                                        "BUY_INTENT",
                                        buyIntentBundle!!.getParcelable<PendingIntent>("BUY_INTENT")
                                    )
                                    activity.startActivity(intent)
                                } catch (e: TimeoutException) {
                                    // Timeout and cancellation both give u_2.k with code 4; these
                                    // catches have to come before the general Exception one, which
                                    // would otherwise take them with code 5.
                                    zzb.f(
                                        "BillingClient",
                                        "Time out while launching billing flow. Try to reconnect",
                                        e
                                    )
                                    val billingResult = u_2.k
                                    billingClient.i(s_2.a(4, 2, billingResult))
                                    billingClient.f(billingResult)
                                    return@launch billingResult
                                } catch (e: CancellationException) {
                                    zzb.f(
                                        "BillingClient",
                                        "Time out while launching billing flow. Try to reconnect",
                                        e
                                    )
                                    val billingResult = u_2.k
                                    billingClient.i(s_2.a(4, 2, billingResult))
                                    billingClient.f(billingResult)
                                    return@launch billingResult
                                } catch (e: Exception) {
                                    zzb.f(
                                        "BillingClient",
                                        "Exception while launching billing flow. Try to reconnect",
                                        e
                                    )
                                    // Any other exception, including one from startActivity, gives
                                    // u_2.j with code 5.
                                    val billingResult = u_2.j
                                    billingClient.i(s_2.a(5, 2, billingResult))
                                    billingClient.f(billingResult)
                                    return@launch billingResult
                                }
                                // The result after a successful start; it is only logged and does
                                // not go through billingClient.i or f.
                                u_2.i
                            } else {
                                val billingResult = u_2.q
                                billingClient.i(s_2.a(12, 2, billingResult))
                                billingResult
                            }
                        }

                        // Logs a and b for every launch outcome; a plan missing from the product
                        // map never reaches this log.
                        Log.d("Billing", "launchBillingFlow result: ${launchResult.a} - ${launchResult.b}")
                    }
                } else {
                    // Reached when the activity is finishing or destroyed.
                    Log.e("Billing", "Activity is not valid.")
                }
            }
        }
    }
}
