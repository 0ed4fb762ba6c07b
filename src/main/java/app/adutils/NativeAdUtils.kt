package app.adutils

import com.google.android.gms.ads.nativead.NativeAd

object NativeAdUtils {
    /**
     * An ad without a headline has nothing to show.
     */
    fun canShow(ad: NativeAd): Boolean = !ad.headline.isNullOrEmpty()
}
