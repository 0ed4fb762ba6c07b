/*
 * Handles the full-screen events of the splash interstitial named by adName. It clears the
 * manager's held ad once the ad is displayed. On dismissal or failure it clears
 * AdManager.isAdShowing and closes the loading dialog. Unlike the per-screen callbacks, it calls
 * no completion callback.
 */
package ads.interstitial

import analytics.AnalyticsLogger
import app.ui.AdManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class NamedAdCallback(
    private val manager: InterstitialManager,
    private val adName: String
): FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        AdManager.isAdShowing = false
        manager.interstitialAd = null
        AnalyticsLogger.logEvent("Inter_${adName}_Close_Content")
        manager.dismissLoading()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        AdManager.isAdShowing = false
        manager.interstitialAd = null
        // Failure also cancels any queued delayed show, which dismissal does not.
        manager.cancelDelayedShow()
        manager.dismissLoading()
        AnalyticsLogger.logEvent("Inter_${adName}_failed_Content")
    }

    override fun onAdShowedFullScreenContent() {
        AdManager.isAdShowing = true
        manager.interstitialAd = null
        AnalyticsLogger.logEvent("Inter_${adName}_show_Content")
    }

    override fun onAdImpression() {
        super.onAdImpression()
        AnalyticsLogger.logEvent("Inter_${adName}_ads_Impr")
    }

    override fun onAdClicked() {
        super.onAdClicked()
        AnalyticsLogger.logEvent("Inter_${adName}_ads_click")
    }
}
