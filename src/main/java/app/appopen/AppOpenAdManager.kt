/*
 * Shows an app-open ad when the observed lifecycle owner starts, and keeps one loaded ad ready.
 * onStart checks several global AdManager flags. If it holds no ad that is under four hours old,
 * it loads one. Otherwise it posts an OpenAdRunnable to the handler, either behind a loading
 * dialog after a set delay or after one second. loadAd and AppOpenLoadCallback share appOpenAd,
 * loadTimeMillis and canRequest: loadAd clears canRequest before requesting, and the callback sets
 * it back and stores the ad and its load time. appClass must be set before onStart does anything.
 */
package app.appopen

import android.os.Handler
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.DefaultLifecycleObserver
import app.analytics.AnalyticsLogger
import app.dialogs.LoadingDialog
import app.helpers.AppExecutors
import app.helpers.ConsentChecker
import app.ui.AdManager
import app.util.CodeUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.renviria.metalscanner.MyApplication
import com.renviria.metalscanner.R
import java.util.Date

class AppOpenAdManager(
    val internetChecker: AppExecutors,
    val myPref: ConsentChecker,
    val handler: Handler
) : LifecycleObserver, DefaultLifecycleObserver {

    /**
     * Until this is assigned, onStart returns early, and loadAd would throw
     * UninitializedPropertyAccessException when it reads the string resource.
     */
    lateinit var appClass: MyApplication
    var application: MyApplication
        get() = appClass
        set(value) { appClass = value }
    var appOpenAd: AppOpenAd? = null
    /**
     * Epoch milliseconds, taken from Date().time, of the last successful load.
     */
    var loadTimeMillis: Long = 0L
    var loadingDialog: LoadingDialog? = null
    /**
     * False while a load request is pending, so loadAd cannot start a second one.
     */
    var canRequest: Boolean = true

    override fun onCreate(owner: LifecycleOwner) {
        CodeUtils.requireOwner(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        try {
            if (!::appClass.isInitialized) return
            // The flag skips only this return to the foreground.
            val suppressed = AdManager.suppressed
            AdManager.suppressed = false
            if (!AdManager.adsEnabled) return
            if (appClass.currentActivity == null || myPref.isAdFree() || !AdManager.adsAllowed || AdManager.isInterstitialShowing || AdManager.isBlocked) return

            // A loaded ad is only shown within four hours of loading
            val hasValidAd = appOpenAd != null && (Date().time - loadTimeMillis < 4 * 3600000)
            if (!hasValidAd) {
                loadAd()
                return
            }

            // A suppressed start can still start a load above, but it never shows an ad.
            if (suppressed) return
            val currentActivity = appClass.currentActivity ?: return

            // On the delayed path, delaySeconds 3 gives a 3000 ms delay, with a loading dialog
            // shown meanwhile.
            if (AdManager.useDelayed) {
                try {
                    // Any dialog left from an earlier start is dismissed before a new one replaces
                    // the reference.
                    loadingDialog?.dismiss(currentActivity)
                } catch (_: Exception) {}

                try {
                    loadingDialog = LoadingDialog(currentActivity)
                    loadingDialog?.show(currentActivity)
                    handler.postDelayed(
                        OpenAdRunnable(this, currentActivity, 0),
                        (AdManager.delaySeconds * 1000).toLong()
                    )
                } catch (_: Exception) {
                    // If showing the dialog or posting the runnable fails, the dialog is dismissed
                    // and the held ad is handed the activity directly instead of through the
                    // delayed runnable.
                    try {
                        loadingDialog?.dismiss(currentActivity)
                    } catch (_: Exception) {}
                    try {
                        appOpenAd?.d(currentActivity)
                    } catch (_: Exception) {}
                }
            } else {
                try {
                    // Without the delay setting, the runnable is posted after a fixed second; the
                    // third argument is 1 here and 0 on the delayed path.
                    handler.postDelayed(
                        OpenAdRunnable(this, currentActivity, 1),
                        1000L
                    )
                } catch (_: Exception) {}
            }
        } catch (_: Exception) {
        }
    }

    override fun onResume(owner: LifecycleOwner) {}
    override fun onPause(owner: LifecycleOwner) {}
    override fun onDestroy(owner: LifecycleOwner) {}
    override fun onStop(owner: LifecycleOwner) {}

    fun loadAd() {
        // Same four-hour freshness rule as onStart: a fresh held ad is kept and no request is
        // made.
        if (appOpenAd != null && (Date().time - loadTimeMillis) < (4 * 3600000)) {
            return
        }
        // An expired ad is dropped, so a new one is requested below.
        appOpenAd = null
        if (!internetChecker.isConnected() || appOpenAd != null || !canRequest) {
            return
        }

        canRequest = false
        AnalyticsLogger.logEvent("Open_Other_Called")
        val adUnitId = appClass.getString(R.string.app_open)
        val callback = AppOpenLoadCallback(this)
        // The result arrives in AppOpenLoadCallback, which releases canRequest.
        AppOpenAd.b(appClass, adUnitId, AdRequest.Builder().let { AdRequest(it) }, callback)
    }
}
