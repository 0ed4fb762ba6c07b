/*
 * Handles the full-screen events of the exit interstitial. Dismissal and failure both clear
 * AdManager.isAdShowing and the manager's held ad, then call the exit callback. Each event logs a
 * fixed Inter_Exit analytics name.
 */
package ads.interstitial

import analytics.AnalyticsLogger
import android.app.Activity
import app.ui.AdManager
import callbacks.ExitCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class ExitAdCallback(
    private val manager: InterstitialManager,
    private val exitCallback: ExitCallback,
    private val activity: Activity,
): FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        AdManager.isAdShowing = false
        manager.interstitialAd = null
        exitCallback.onComplete()
        AnalyticsLogger.logEvent("Inter_Exit_close_click")
        // The loading controller is hidden only after dismissal, not on failure. Unlike the
        // per-screen callback, this one starts no new load.
        manager.hideAdController(activity)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        AdManager.isAdShowing = false
        manager.interstitialAd = null
        exitCallback.onComplete()
        AnalyticsLogger.logEvent("Inter_Exit_failed_click")
    }

    override fun onAdShowedFullScreenContent() {
        AdManager.isAdShowing = true
        AnalyticsLogger.logEvent("Inter_Exit_show_click")
    }

    override fun onAdImpression() {
        super.onAdImpression()
        AnalyticsLogger.logEvent("Inter_Exit_ads_Impr")
    }

    override fun onAdClicked() {
        super.onAdClicked()
        AnalyticsLogger.logEvent("Inter_Exit_ads_click")
    }
}
