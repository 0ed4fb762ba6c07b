package dispatch

import ads.nativead.NativeAdManager
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.tasks.OnSuccessListener

/**
 * Kind 24: keeps a preloaded native ad under its ad unit id (value) for NativeAdManager.loadAd.
 * Kind 5: hands a task's result to value (a function), as the splash's update check does.
 */
class IdCallback(
    private val kind: Int,
    private val value: Any?
) : NativeAd.OnNativeAdLoadedListener, OnSuccessListener<Any?> {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        @Suppress("UNCHECKED_CAST")
        (NativeAdManager.nativeAds as MutableMap<Any?, Any?>)[value] = nativeAd
    }

    override fun onSuccess(result: Any?) {
        @Suppress("UNCHECKED_CAST")
        (value as (Any?) -> Unit).invoke(result)
    }
}
