package app.openad

import app.analytics.AnalyticsLogger
import app.appopen.AppOpenAdManager
import app.ui.AdManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.renviria.metalscanner.ui.splash.SplashActivity

/**
 * Events of a shown app-open ad. Kind 1: the ad of AppOpenAdManager (target), which is dropped
 * once shown and loaded again after it closes. Kind 0: the splash's ad; once it closes (or fails
 * to show) the splash moves on to the language screen.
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
        if (kind == 0) return SplashActivity.navigateToLanguage(target as SplashActivity)
        val manager = target as AppOpenAdManager
        manager.appOpenAd = null
        manager.loadAd()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        AdManager.isAdShowing = false
        if (kind == 0) return SplashActivity.navigateToLanguage(target as SplashActivity)
        val manager = target as AppOpenAdManager
        manager.appOpenAd = null
        manager.loadAd()
    }
}
