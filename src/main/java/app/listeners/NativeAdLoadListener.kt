package app.listeners

import ads.nativead.NativeAdLoader
import android.app.Activity
import app.analytics.AnalyticsLogger
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.internal.ads.zzbsh

/**
 * Keeps a loaded native ad in its loader for the next showNativeAd, and allows the next load.
 */
class NativeAdLoadListener(
    private val owner: NativeAdLoader,
    private val name: String,
    private val activity: Activity
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        owner.nativeAd = nativeAd as zzbsh
        owner.canLoad = true
        AnalyticsLogger.logEvent("Native_${name}_loaded")
    }
}
