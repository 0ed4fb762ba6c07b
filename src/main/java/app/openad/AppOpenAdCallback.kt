package app.openad

import app.analytics.AnalyticsLogger
import app.appopen.AppOpenAdManager
import app.ui.AdManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Events of a shown app-open ad. Kind 1: the ad of AppOpenAdManager (target), which is dropped
 * once shown and loaded again after it closes.
 */
class AppOpenAdCallback(
    private val kind: Int,
    private val target: Any
) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        AdManager.isAdShowing = true
        AnalyticsLogger.logEvent("Open_Other_Show")
    }

    override fun onAdDismissedFullScreenContent() {
        AdManager.isAdShowing = false
        AnalyticsLogger.logEvent("Open_Other_Close")
        val manager = target as AppOpenAdManager
        manager.appOpenAd = null
        manager.loadAd()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        AdManager.isAdShowing = false
        val manager = target as AppOpenAdManager
        manager.appOpenAd = null
        manager.loadAd()
    }
}
