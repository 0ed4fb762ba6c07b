package ads.interstitial

/**
 * What a screen does once its full-screen ad is over (or skipped).
 */
fun interface AdCompletionCallback {
    fun onComplete()
}
