/*
 * Receives the result of a load started by InterstitialManager.loadAd and stores the ad or clears
 * it. On either outcome it sets canLoad back to true so the next loadAd call may request again.
 */
package ads.interstitial

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

internal class AdLoadCallback(
    private val manager: InterstitialManager
): InterstitialAdLoadCallback() {
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        manager.interstitialAd = interstitialAd
        manager.canLoad = true
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        manager.interstitialAd = null
        manager.canLoad = true
    }
}
