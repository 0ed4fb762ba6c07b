package ads.interstitial

/**
 * Posted when the splash has no ad to show: hands on to the splash's continuation.
 */
class DelayedAdTask(
    private val manager: InterstitialManager,
    private val kind: Int
) : Runnable {
    override fun run() {
        manager.adCallback?.onComplete()
    }
}
