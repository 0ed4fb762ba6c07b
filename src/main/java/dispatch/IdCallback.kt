package dispatch

import ads.nativead.NativeAdManager
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Kind 24: keeps a preloaded native ad under its ad unit id (value) for NativeAdManager.loadAd.
 */
class IdCallback(
    private val kind: Int,
    private val value: Any?
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        @Suppress("UNCHECKED_CAST")
        (NativeAdManager.nativeAds as MutableMap<Any?, Any?>)[value] = nativeAd
    }
}
