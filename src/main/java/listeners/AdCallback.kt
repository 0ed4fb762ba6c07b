package listeners

import ads.interstitial.AdCompletionCallback
import android.app.Activity
import com.renviria.metalscanner.ui.splash.SplashActivity

/**
 * A screen's continuation after its full-screen ad: kinds 3 (graph) and 6 (meter view) close the
 * screen; kind 16 moves the splash on to the language screen.
 */
class AdCallback(
    private val kind: Int,
    private val target: Any
) : AdCompletionCallback {
    override fun onComplete() {
        if (kind == 16) SplashActivity.navigateToLanguage(target as SplashActivity) else (target as Activity).finish()
    }

    fun onAdFailed() {}
}
