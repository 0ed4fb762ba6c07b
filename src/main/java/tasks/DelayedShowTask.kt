package tasks

import ads.interstitial.AdCompletionCallback
import ads.interstitial.InterstitialManager
import android.app.Activity

/**
 * Runs after the loading delay: hides the loading dialog, then shows the held interstitial.
 * Kind 4 (splash) only shows it; other kinds show it for a screen change and pass on callback.
 */
class DelayedShowTask(
    private val manager: InterstitialManager,
    private val activity: Activity,
    private val callback: Any,
    private val kind: Int
) : Runnable {
    override fun run() {
        manager.hideAdController(activity)
        if (kind == 4) {
            manager.interstitialAd?.show(activity)
        } else {
            manager.showAd(activity, callback as AdCompletionCallback)
        }
    }
}
