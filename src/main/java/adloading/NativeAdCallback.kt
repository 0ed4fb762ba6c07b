package adloading

import ads.nativead.NativeAdManager
import android.app.Activity
import android.widget.LinearLayout
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Shows a freshly loaded native ad in the container that asked for it.
 */
class NativeAdCallback(
    private val activity: Activity,
    private val container: LinearLayout,
    private val isNativeAd: Boolean,
    private val adUnitId: String
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        NativeAdManager.inflateAd(activity, container, nativeAd, isNativeAd)
    }
}
