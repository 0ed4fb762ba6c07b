package app.appopen

import android.app.Activity

/**
 * Shows the held app-open ad over activity; kind 0 first closes the loading dialog shown before it.
 */
class OpenAdRunnable(
    private val manager: AppOpenAdManager,
    private val activity: Activity,
    private val kind: Int
) : Runnable {
    override fun run() {
        if (kind == 0) {
            manager.loadingDialog?.dismiss(activity)
        }
        manager.appOpenAd?.d(activity)
    }
}
