package splashactions

import analytics.AnalyticsLogger
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.renviria.metalscanner.ui.splash.SplashActivity

/** The splash's app-open ad: shown once loaded (and the splash in front); without one the splash moves on. */
class AppOpenLoadCallback(private val activity: SplashActivity) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdLoaded(ad: AppOpenAd) {
        AnalyticsLogger.logEvent("Open_Splash_Loaded")
        activity.appOpenAd = ad
        activity.appOpenReady = true
        activity.showAppOpenIfReady()
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        AnalyticsLogger.logEvent("Open_Splash_Failed")
        SplashActivity.navigateToLanguage(activity)
    }
}
