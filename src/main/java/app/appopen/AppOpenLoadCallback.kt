/*
 * Writes the outcome of loadAd's request back to the manager. On success it stores the ad,
 * attaches an AppOpenAdCallback and records the load time used by the four-hour check. On failure
 * it clears the ad. Either way canRequest returns to true, so a later loadAd can request again.
 */
package app.appopen

import app.analytics.AnalyticsLogger
import app.openad.AppOpenAdCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

class AppOpenLoadCallback(
    private val manager: AppOpenAdManager
) : AppOpenAd.AppOpenAdLoadCallback() {
    
    override fun onAdLoaded(ad: AppOpenAd) {
        manager.canRequest = true
        AnalyticsLogger.logEvent("Open_Other_Loaded")
        manager.appOpenAd = ad
        ad.c(AppOpenAdCallback(1, manager))
        manager.loadTimeMillis = Date().time
    }
    
    override fun onAdFailedToLoad(error: LoadAdError) {
        manager.appOpenAd = null
        manager.canRequest = true
    }
}
