package runnables

import ads.interstitial.InterstitialManager

/**
 * Stores the screen-change count that showHomeAd compares with the interstitial frequency.
 */
class ManagerRunnable(
    private val manager: InterstitialManager,
    private val count: Int,
    private val kind: Int
) : Runnable {
    override fun run() {
        manager.sharedPref.preferences().edit().putInt("HomeActivity", count).apply()
    }
}
