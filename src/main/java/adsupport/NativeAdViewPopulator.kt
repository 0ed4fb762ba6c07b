/*
 * Copies a native ad's headline, body and call to action into one of two ad layouts, then hands
 * the ad to that layout's adView.
 */
package adsupport

import app.databinding.AdItemBinding
import app.databinding.NativeAdBinding
import binding.AdViewBinding
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Fills a native ad layout (large: NativeAdBinding, small: AdItemBinding) with the ad's texts.
 */
object NativeAdViewPopulator {
    @JvmStatic
    fun populate(ad: NativeAd, binding: AdViewBinding, isLarge: Boolean) {
        if (isLarge) {
            // The cast follows isLarge rather than a type check, so a flag that does not match the
            // binding's class throws ClassCastException.
            binding as NativeAdBinding
            binding.headline.text = ad.headline
            binding.body.text = ad.body
            binding.callToAction.text = ad.callToAction
            binding.adView.setNativeAd(ad)
        } else {
            binding as AdItemBinding
            binding.headline.text = ad.headline
            binding.body.text = ad.body
            binding.callToAction.text = ad.callToAction
            binding.adView.setNativeAd(ad)
        }
    }
}
