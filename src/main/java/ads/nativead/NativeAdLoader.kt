/*
 * Loads one native ad at a time and later places it into a caller-supplied container. loadNativeAd
 * has several guards, among them canLoad, which stops a second request from starting, and
 * nativeAd, which stops a request while an ad is still held. Both listeners it registers are
 * handed this loader along with the call's arguments. showNativeAd uses up the held ad: it
 * inflates a small or large layout, fills it, swaps it into the container, passes the ad to the
 * callback, clears nativeAd and can start the next load.
 */
package ads.nativead

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.adutils.NativeAdUtils
import app.analytics.AnalyticsLogger
import app.callbacks.AdCallback
import app.databinding.AdItemBinding
import app.databinding.NativeAdBinding
import app.helpers.AppExecutors
import app.helpers.ConsentChecker
import app.helpers.NativeAdViewPopulator
import app.listeners.NativeAdLoadListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.internal.ads.zzbsh

class NativeAdLoader(
    val internetController: AppExecutors,
    val myPref: ConsentChecker
) {
    /**
     * The ad waiting to be shown. While it is non-null, loadNativeAd returns without a request,
     * and showNativeAd clears it after handing it to the callback.
     */
    @JvmField var nativeAd: zzbsh? = null
    @JvmField var adCallback: AdCallback? = null
    /**
     * Set to false as soon as a request starts, so repeated calls cannot issue overlapping
     * requests; this class only ever clears it.
     */
    @JvmField var canLoad = true

    fun loadNativeAd(
        activity: Activity,
        shouldLoad: Boolean,
        adUnitId: String,
        retryEnabled: Boolean,
        name: String
    ) {
        // Any exception from building or sending the request is swallowed, so the caller gets no
        // failure signal.
        try {
            // The guards, in order: the caller opts out, the user is ad-free, an ad is already
            // held, there is no connection, or a request has already started.
            if (!shouldLoad ||
                myPref.isAdFree() ||
                nativeAd != null ||
                !internetController.isConnected() ||
                !canLoad
            ) return

            canLoad = false
            // The event name embeds the placement name, e.g. name "Home" logs
            // "Native_Home_called".
            AnalyticsLogger.logEvent("Native_${name}_called")

            val adLoader = AdLoader.Builder(activity, adUnitId)
                .apply {
                    b(NativeAdLoadListener(this@NativeAdLoader, name, activity))
                    d(
                        NativeAdOptions.Builder()
                            .apply {
                                d = VideoOptions.Builder()
                                    .let { VideoOptions(it) }
                                e = 0
                            }
                            .let { NativeAdOptions(it) }
                    )
                    c(NativeAdListener(this@NativeAdLoader, name, activity, retryEnabled, shouldLoad, adUnitId))
                }
                .a()

            adLoader.a(AdRequest.Builder().let { AdRequest(it) })
        } catch (_: Exception) {
        }
    }

    fun showNativeAd(
        activity: Activity,
        shouldShow: Boolean,
        adUnitId: String,
        container: LinearLayout,
        retryEnabled: Boolean,
        isLarge: Boolean,
        name: String,
        callback: (zzbsh) -> Unit
    ) {
        // Read once into a local, so the null check and every later use see the same ad even if
        // the field changes during the call.
        val ad = nativeAd
        // With shouldShow false, loadNativeAd returns at its first guard, so only a missing ad
        // leads to a new request here.
        if (!shouldShow || myPref.isAdFree() || ad == null) {
            loadNativeAd(activity, shouldShow, adUnitId, retryEnabled, name)
            return
        }
        try {
            // If canShow rejects the ad, no view is built, but the callback still runs and the ad
            // is dropped below.
            if (NativeAdUtils.canShow(ad)) {
                // isLarge picks the layout; both are inflated without a parent.
                val binding = if (isLarge) {
                    NativeAdBinding.inflate(LayoutInflater.from(activity), null)
                } else {
                    AdItemBinding.inflate(LayoutInflater.from(activity), null)
                }
                
                // Detach the root from any parent it may still be attached to
                try {
                    val parent = binding.root.parent
                    if (parent != null) {
                        (parent as ViewGroup).removeAllViews()
                    }
                } catch (_: Exception) {}
                
                NativeAdViewPopulator.populate(ad, binding, isLarge)
                container.visibility = View.VISIBLE
                
                try {
                    container.removeAllViews()
                } catch (_: Exception) {}
                
                // Replaces whatever the container showed before with the freshly populated ad
                // view.
                container.addView(binding.root)
            }
            
            callback.invoke(ad)
            // Cleared only after the callback, so the next call to this method needs a new load.
            nativeAd = null
            if (retryEnabled) {
                // shouldShow is passed on as shouldLoad, so a reload happens only when showing was
                // wanted.
                loadNativeAd(activity, shouldShow, adUnitId, retryEnabled, name)
            }
        } catch (_: Exception) {
        }
    }
}
