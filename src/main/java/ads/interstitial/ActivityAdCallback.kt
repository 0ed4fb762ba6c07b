/*
 * Handles the full-screen events of an interstitial shown for one screen. It keeps the shared
 * AdManager.isAdShowing flag and the manager's held ad in step, and on dismissal or failure it
 * finishes the caller's flow. Each event logs one analytics name built from screenName, so a
 * screenName of Home gives Inter_Home_close_click on dismissal.
 */
package ads.interstitial

import analytics.AnalyticsLogger
import android.app.Activity
import app.ui.AdManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class ActivityAdCallback(
    private val manager: InterstitialManager,
    private val callback: AdCompletionCallback,
    private val activity: Activity,
    private val screenName: String
): FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        AdManager.isAdShowing = false
        manager.interstitialAd = null
        callback.onComplete()
        // This runs after interstitialAd is set to null because loadAd skips while an ad is held.
        // The failure path below does not reload.
        manager.loadAd(activity)
        AnalyticsLogger.logEvent("Inter_${screenName}_close_click")
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        AdManager.isAdShowing = false
        manager.interstitialAd = null
        callback.onComplete()
        AnalyticsLogger.logEvent("Inter_${screenName}_failed_click")
    }

    override fun onAdShowedFullScreenContent() {
        AdManager.isAdShowing = true
        AnalyticsLogger.logEvent("Inter_${screenName}_show_click")
    }

    override fun onAdImpression() {
        super.onAdImpression()
        AnalyticsLogger.logEvent("Inter_${screenName}_ads_Impr")
    }

    override fun onAdClicked() {
        super.onAdClicked()
        AnalyticsLogger.logEvent("Inter_${screenName}_ads_click")
    }
}
