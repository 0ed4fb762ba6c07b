/*
 * Loads and shows interstitial ads and times their display. loadAd requests one ad at a time,
 * guarded by canLoad until AdLoadCallback resets it, and the result lands in interstitialAd, which
 * the show methods read and the full-screen callbacks clear. showHomeAd weighs a stored usage
 * count against interstitialFrequency before showing. The splash methods post runnables on
 * handler, and delayPosted keeps scheduleDelayedShow from queuing retryRunnable twice until
 * cancelDelayedShow runs. Flags on AdManager, such as isAdBlocked and isAdFree, can stop a show
 * before it starts.
 */
package ads.interstitial

import android.app.Activity
import android.content.Context
import android.os.Handler
import app.ui.AdManager
import callbacks.ExitCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.renviria.metalscanner.R
import com.renviria.metalscanner.ui.splash.SplashActivity
import dialogs.ProgressDialog
import loading.LoadingDialog
import runnables.ManagerRunnable
import tasks.DelayedShowTask
import util.AppExecutors
import util.ConsentChecker

class InterstitialManager(
    val internetConnection: AppExecutors,
    val sharedPref: ConsentChecker,
    val handler: Handler
) {
    private var adUnitIds = intArrayOf(
        R.string.admob_internal_interstitial_ad_id
    )

    init {
        // Created without keeping a reference
        DelayedAdTask(this, 2)
    }

    private var requestIndex = 0
    /**
     * Holds the loaded ad waiting to be shown, or null when none is loaded or it has been
     * consumed.
     */
    var interstitialAd: InterstitialAd? = null
    var adController: LoadingDialog? = null
    var retryRunnable: Runnable? = null
    var loadingDialog: ProgressDialog? = null
    var ready = false
    /**
     * True while retryRunnable is queued, so a second scheduleDelayedShow does nothing until
     * cancelDelayedShow clears it.
     */
    var delayPosted = false
    /**
     * False from the start of a load request until its load callback sets it back, so overlapping
     * requests are skipped.
     */
    var canLoad = true

    fun loadAd(context: Context) {
        try {
            // Every condition must hold: ads not disabled, no ad already held, a connection, and
            // no request in flight.
            if (!sharedPref.isAdsDisabled() && interstitialAd == null && internetConnection.hasInternet() && canLoad) {
                canLoad = false

                // The index is wrapped before use. With one ad unit, a first call uses 0 and
                // leaves 1, and the next call resets 1 to 0.
                if (requestIndex == adUnitIds.size) requestIndex = 0

                InterstitialAd.load(
                    context,
                    context.getString(adUnitIds[requestIndex]),
                    AdRequest.Builder().build(),
                    AdLoadCallback(this)
                )

                requestIndex++
            }
        } catch (e: Exception) {
        }
    }

    fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    fun hideAdController(activity: Activity) {
        try {
            adController?.hide(activity)
        } catch (e: Exception) {
        }
    }

    fun cancelDelayedShow() {
        try {
            delayPosted = false
            retryRunnable?.let(handler::removeCallbacks)
        } catch (e: Exception) {
        }
    }

    fun scheduleDelayedShow(delay: Long) {
        // Posts nothing, and leaves delayPosted unchanged, when retryRunnable is null or already
        // queued. The delay is in seconds, so 1 becomes 1000 ms.
        retryRunnable?.takeIf { !delayPosted }?.let {
            delayPosted = true
            handler.postDelayed(it, delay * 1000)
        }
    }

    // Ad Display Methods
    fun showAd(activity: Activity, callback: AdCompletionCallback) {
        try {
            if (AdManager.isAdBlocked) {
                callback.onComplete()
                return
            }

            // Shows the held ad and posts a ManagerRunnable on the UI thread. With no ad, or if
            // showing throws, the callback is completed instead.
            interstitialAd?.apply {
                show(activity)
                activity.runOnUiThread(
                    ManagerRunnable(this@InterstitialManager, 0, 9)
                )
            } ?: callback.onComplete()
        } catch (e: Exception) {
            callback.onComplete()
        }
    }

    fun showAdOrCallback(activity: Activity, callback: ExitCallback) {
        try {
            // show returns Unit, so the elvis branch runs only when no ad is held or ads are
            // blocked.
            interstitialAd?.takeIf { !AdManager.isAdBlocked }?.show(activity)
                ?: callback.onComplete()
        } catch (e: Exception) {
            callback.onComplete()
        }
    }

    fun showHomeAd(
        activity: Activity,
        showInterstitial: Boolean,
        callback: AdCompletionCallback,
        interstitialFrequency: Long,
        screenName: String
    ) {
        if (sharedPref.isAdsDisabled() || !showInterstitial || AdManager.isAdFree || AdManager.isAdBlocked) {
            callback.onComplete()
            return
        }

        // Reads the stored usage count; -1 is the default when no value has been saved under that
        // key.
        val usageCount = sharedPref.preferences().getInt(
            "HomeActivity",
            -1
        )

        // A missing count, or one at or past the frequency, shows the ad. With frequency 3, a
        // stored 3 shows while a stored 1 only advances.
        if (usageCount == -1 || usageCount >= interstitialFrequency.toInt()) {
            interstitialAd?.apply {
                setFullScreenContentCallback(
                    ActivityAdCallback(
                        this@InterstitialManager,
                        callback,
                        activity,
                        screenName
                    )
                )

                if (AdManager.delayedShowEnabled) {
                    try {
                        // Shows after AdManager.delaySeconds, converted to milliseconds. If
                        // posting throws, the overlay is hidden and the ad is shown at once.
                        handler.postDelayed(
                            DelayedShowTask(this@InterstitialManager, activity, callback, 2),
                            AdManager.delaySeconds * 1000L
                        )
                    } catch (e: Exception) {
                        hideAdController(activity)
                        showAd(activity, callback)
                    }
                } else {
                    showAd(activity, callback)
                }
            } ?: run {
                callback.onComplete()
                loadAd(activity)
            }
        } else {
            // Below the frequency, the count is advanced and handed to a ManagerRunnable. With
            // frequency 3, a stored 1 gives 2, and a stored 2 gives 3, which also starts a load
            // first. Both paths then complete the callback.
            val newCount = usageCount + 1
            if (newCount >= interstitialFrequency) {
                loadAd(activity)
                activity.runOnUiThread(
                    ManagerRunnable(this, newCount, 9)
                )
                callback.onComplete()
            } else {
                activity.runOnUiThread(
                    ManagerRunnable(this, newCount, 9)
                )
                callback.onComplete()
            }
        }
    }

    fun showSplashAdWithTimeout(activity: SplashActivity, timeoutMillis: Long){
        if (ready && !delayPosted) {
            // Without an ad, or with ads disabled, any queued show is cancelled and a
            // DelayedAdTask runs after timeoutMillis instead.
            if (interstitialAd == null || sharedPref.isAdsDisabled()) {
                cancelDelayedShow()
                handler.postDelayed(
                    DelayedAdTask(this, 3),
                    timeoutMillis
                )
                return
            }
            // The delayed path goes through retryRunnable and so can be cancelled. The direct post
            // after 1000 ms is not tracked by delayPosted.
            if (AdManager.delayedShowEnabled) {
                retryRunnable = SplashRunnable(this, activity, 0)
                scheduleDelayedShow(1)
            } else {
                handler.postDelayed(SplashRunnable(this, activity, 1), 1000)
            }
        }
    }

    fun showSplashAd(activity: SplashActivity) {
        cancelDelayedShow()
        // Runs only while ready is false, an ad is held and isAdFree is false. The delayed branch
        // shows the overlay and queues a DelayedShowTask one second later.
        if (!ready && interstitialAd != null && !AdManager.isAdFree) {
            if (AdManager.delayedShowEnabled) {
                adController?.show(activity)
                retryRunnable = DelayedShowTask(this@InterstitialManager,
                    activity,
                    "SplashScreen",
                    4)
                scheduleDelayedShow(1)
            } else {
                interstitialAd!!.show(activity)
            }

            // Both branches end with NamedAdCallback, which clears interstitialAd as soon as the
            // ad is displayed.
            interstitialAd?.setFullScreenContentCallback(
                NamedAdCallback(
                    this@InterstitialManager,
                    "SplashScreen"
                )
            )
        }

    }

    // Names the screens call this manager's members by
    var adCallback: AdCompletionCallback? = null
    val consentChecker get() = sharedPref
    val premiumPrefs get() = sharedPref
    val adEligibility get() = internetConnection
    fun loadInterstitial(context: Context) = loadAd(context)
    fun destroy() = cancelDelayedShow()
    fun showLoadingDialog(activity: Activity) = LoadingDialog(activity).also { adController = it }.show(activity)
    fun showInterstitial(activity: Activity, show: Boolean, callback: AdCompletionCallback, frequency: Long, name: String) =
        showHomeAd(activity, show, callback, frequency, name)
    fun showInterstitialAd(activity: Activity, show: Boolean, callback: AdCompletionCallback, frequency: Long, name: String) =
        showHomeAd(activity, show, callback, frequency, name)
    fun initBannerAd(activity: Activity, show: Boolean, callback: AdCompletionCallback, frequency: Long, name: String) =
        showHomeAd(activity, show, callback, frequency, name)
}
