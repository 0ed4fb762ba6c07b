package listeners

import ads.interstitial.AdCompletionCallback
import android.app.Activity

/**
 * A screen's continuation after its full-screen ad: kinds 3 (graph) and 6 (meter view) close the
 * screen.
 */
class AdCallback(
    private val kind: Int,
    private val target: Any
) : AdCompletionCallback {
    override fun onComplete() {
        (target as Activity).finish()
    }

    fun onAdFailed() {}
}
