package interstitial

import ads.interstitial.InterstitialManager
import com.renviria.metalscanner.ui.splash.SplashActivity

/** Shows the interstitial that was already loaded when the splash asked for one (kind 2). */
class ShowAdRunnable(
    private val manager: InterstitialManager,
    private val activity: SplashActivity,
    private val kind: Int
) : Runnable {
    override fun run() {
        manager.showSplashAd(activity)
    }
}
