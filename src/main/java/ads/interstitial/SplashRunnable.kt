package ads.interstitial

import com.renviria.metalscanner.ui.splash.SplashActivity

/**
 * Shows the ad that loaded while the splash was paused, once the splash is back.
 */
class SplashRunnable(
    private val manager: InterstitialManager,
    private val activity: SplashActivity,
    private val kind: Int
) : Runnable {
    override fun run() {
        manager.ready = false
        manager.showSplashAd(activity)
    }
}
