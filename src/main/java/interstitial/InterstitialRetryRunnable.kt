package interstitial

import ads.interstitial.InterstitialManager

/**
 * The splash's wait for its interstitial: kind 0 runs when the wait is over with no ad shown,
 * kind 1 when no ad is requested (subscribed or offline); both hand on to the splash's continuation.
 */
class InterstitialRetryRunnable(
    private val manager: InterstitialManager,
    private val kind: Int
) : Runnable {
    override fun run() {
        manager.delayPosted = false
        manager.adCallback?.onComplete()
    }
}
