/*
 * Receives the splash ad load result, logs it and sets canLoad back to true. On success it hands
 * the new ad to showSplashAd; on failure it cancels the queued show and closes the loading dialog.
 */
package ads.interstitial

import analytics.AnalyticsLogger
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.renviria.metalscanner.ui.splash.SplashActivity

class SplashAdLoadCallback(
    private val activity: SplashActivity,
    private val manager: InterstitialManager
) : InterstitialAdLoadCallback() {

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        AnalyticsLogger.logEvent("Inter_SplashScreen_loaded")
        manager.canLoad = true
        // The ad is stored before showSplashAd runs, because that method does nothing while
        // interstitialAd is null.
        manager.interstitialAd = interstitialAd
        manager.showSplashAd(activity)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        AnalyticsLogger.logEvent("Inter_SplashScreen_failed")
        manager.canLoad = true
        manager.cancelDelayedShow()
        manager.dismissLoading()
    }
}
