/*
 * Drives the splash screen. onCreate starts a background start task, clears leftover interstitial
 * state, runs one-time app setup, and then takes one of two paths. With no subscription and a
 * connection it requests UMP consent with a 10 s timeout; otherwise it asks Play for update info.
 * It also fetches Remote Config whenever the device is online. loadAppOpenOrInterstitial chooses
 * between an app-open ad and an interstitial from AdManager.interstitialEnabled. The
 * resumed/appOpenReady/appOpenShown flags decide when the app-open ad may show, and
 * navigateToLanguage leaves the screen at most once.
 */
package com.renviria.metalscanner.ui.splash

import activitycallbacks.CompassBaseInit
import activitycallbacks.LocationCallbackAdapter
import adcallbacks.AdDismissCallback
import app.ui.AdManager
import app.ui.CommonUtils
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.WindowInsets
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import appupdate.AnalyticsLogger
import appupdate.AppUpdateComponent
import appupdate.AppUpdateManager
import appupdate.AppUpdateModule
import appupdate.AppUpdateService
import appupdate.UpdateInfoTask
import app.databinding.EmptyBinding
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.google.firebase.FirebaseApp
import com.renviria.metalscanner.MyApplication
import com.renviria.metalscanner.R
import com.renviria.metalscanner.ui.language.LanguageActivity
import components.ComponentSupplier
import configfetch.FetchHandler
import consent.ConsentManager
import consentcallbacks.ConsentTimeoutCallback
import consentcallbacks.ConsentUpdateSuccessListener
import consenttimeout.TimeoutRunnable
import coroutines.AppDispatchers
import coroutines.CoroutineLauncher
import dialogs.LoadingDialog
import fetchtracking.FetchTracker
import interstitial.InterstitialRetryRunnable
import interstitial.ShowAdRunnable
import ads.interstitial.SplashAdLoadCallback
import app.binding.ViewBindingProvider
import ads.nativead.NativeAdManager
import playcorelog.PlayCoreLogger
import remoteconfig.ConfigFetchCallback
import remoteconfig.ConfigUpdateCallback
import remoteconfigcore.ConfigSettingsCallable
import remoteconfigcore.RemoteConfigComponent
import remoteconfigcore.RemoteConfigSettings
import resultcontracts.IntentSenderContract
import splashactions.AppOpenAdCallback
import splashactions.AppOpenLoadCallback
import splashactions.AppUpdateListener
import splashactions.ConsentReadyTask
import splashactions.SplashBaseActivity
import splashactions.SplashCallback
import splashactions.SplashStartTask
import taskcallbacks.IdCallback
import updateerrors.UpdateException
import java.util.LinkedHashSet

class SplashActivity : SplashBaseActivity() {

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun navigateToLanguage(activity: SplashActivity) {
            // The navigated flag means that when several callbacks end the splash, only the first
            // one starts LanguageActivity. finish() takes the splash off the back stack.
            if (activity.navigated) return
            activity.navigated = true
            activity.startActivity(
                Intent(
                    activity,
                    LanguageActivity::class.java
                )
                    .putExtra("fromSplash", true)
            )
            activity.finish()
        }
    }

    // Back presses are ignored on the splash screen
    override fun handleBack() {

    }


    lateinit var googleMobileAdsConsentManager: ConsentManager

    /**
     * Shown only when appOpenReady is true and resumed is true, and at most once because of
     * appOpenShown.
     */
    var appOpenAd: AppOpenAd? = null

    var appOpenReady = false
    var componentSupplier: ComponentSupplier? = null
    var appOpenShown = false
    var resumed = false
    /**
     * Makes ConsentReadyTask launch at most once from this activity.
     */
    var adsRequested = false
    var navigated = false
    /**
     * Set only inside checkForUpdate, so onPause and onResume check isInitialized before they use
     * it.
     */
    lateinit var appUpdateManager: AppUpdateManager

    init {
        injected = false
        addOnContextAvailableListener(CompassBaseInit(this, 8))
    }

    val binding = CommonUtils.unsafeLazy(ViewBindingProvider(12, this))

    val updateListener = AppUpdateListener(this)

    /**
     * Registered in a field initializer because activity result launchers must be registered
     * before the activity reaches STARTED.
     */
    val updateLauncher = registerForActivityResult(
        IntentSenderContract(2),
        SplashCallback(this)
    )

    fun checkForUpdate() {
        // The class lock makes concurrent first calls create a single shared AppUpdateComponent.
        val component = synchronized(AnalyticsLogger::class.java) {
            if (AnalyticsLogger.appUpdateComponent == null) {
                AnalyticsLogger.appUpdateComponent =
                    AppUpdateComponent(AppUpdateModule(applicationContext ?: this, 0))
            }
            AnalyticsLogger.appUpdateComponent!!
        }
        val manager = component.managerProvider.get() as AppUpdateManager
        appUpdateManager = manager

        val packageName = manager.context.packageName
        val updateService = manager.updateService
        val connection = updateService.connection
        val appUpdateInfoTask: Task<Any>
        // When there is no service connection, the task fails at once with UpdateException(-9) and
        // onError(-9) is logged; the listeners below still receive that failure.
        if (connection == null) {
            val logger = AppUpdateService.logger
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore", PlayCoreLogger.format(logger.prefix, "onError(%d)", -9))
            }
            appUpdateInfoTask = Tasks.forException(UpdateException(-9))
        } else {
            AppUpdateService.logger.log("requestUpdateInfo(%s)", packageName)
            // The request is posted to the connection's handler, and its result comes back later
            // through this TaskCompletionSource's task.
            val source = TaskCompletionSource<Any>()
            val requestTask = UpdateInfoTask(updateService, source, packageName, source)
            connection.a().post(UpdateInfoTask(connection, source, source, requestTask, 2))
            appUpdateInfoTask = source.task
        }

        appUpdateInfoTask.addOnSuccessListener(
            IdCallback(
                5,
                LocationCallbackAdapter(
                    2,
                    this
                )
            )
        )
        // Both failure and cancellation go to SplashCallback, so the splash still continues when
        // no update info arrives.
        appUpdateInfoTask.addOnFailureListener(SplashCallback(this))
        appUpdateInfoTask.addOnCanceledListener(SplashCallback(this))


    }

    fun loadAppOpenOrInterstitial() {

        // The native ad for the next screen is preloaded first, whichever full-screen ad type is
        // used.
        NativeAdManager.preloadAd(
            this,
            getString(R.string.native_language),
            consentChecker(),
            internetConnection()
        )

        // With interstitials turned off only an app-open ad is loaded, and AppOpenLoadCallback
        // handles the result.
        if (!AdManager.interstitialEnabled) {
            AppOpenAd.load(
                this,
                getString(R.string.admob_splash_app_open),
                AdRequest.Builder().build(),
                AppOpenLoadCallback(this)
            )
            return
        }
        val interstitial = interstitialManager()
        // Each call starts the manager over: a new dismiss callback, both flags cleared, a new
        // loading dialog and a new retry runnable.
        interstitial.adCallback = AdDismissCallback(16, this)
        interstitial.ready = false
        interstitial.delayPosted = false
        interstitial.adController =
            LoadingDialog(this)

        interstitial.retryRunnable =
            InterstitialRetryRunnable(
                interstitial,
                0
            )

        // If reading the subscription state throws, nothing is loaded.
        val subscribed = try {
            interstitial.sharedPref.isSubscribed()
        } catch (e: Exception) {
            return
        }
        val handler = interstitial.handler
        try {
            if (!subscribed && interstitial.internetConnection.isConnected()) {
                // An interstitial that is already loaded is shown after 1000 ms instead of loading
                // a new one.
                if (interstitial.interstitialAd != null) {
                    handler.postDelayed(
                        ShowAdRunnable(
                            interstitial,
                            this,
                            2
                        ), 1000L
                    )
                    return
                }

                // delayPosted keeps more than one delayed show with AdManager.splashTimeout from
                // being scheduled.
                if (!interstitial.delayPosted) {
                    interstitial.scheduleDelayedShow(AdManager.splashTimeout)
                }

                if (interstitial.canLoad) {
                    // canLoad is cleared before the request, so only one interstitial load runs at
                    // a time.
                    interstitial.canLoad = false

                    InterstitialAd.load(this, getString(R.string.admob_splash_interstitial), AdRequest.Builder().build(),
                        SplashAdLoadCallback(this,
                            interstitial
                        )
                    )
                    return
                }
            } else {
                // Subscribed or offline users do not get an ad load; the retry runnable with mode
                // 1 is posted after 1000 ms instead.
                handler.postDelayed(InterstitialRetryRunnable(interstitial, 1), 1000L)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * All three gates must hold. If the ad finishes loading while the activity is paused, resumed
     * is false and nothing happens; the next onResume calls this again and the ad shows.
     */
    fun showAppOpenIfReady() {
        if (!resumed) return
        if (!appOpenReady) return
        if (appOpenShown) return
        // Set before show(), so a repeated call cannot show the same ad twice.
        appOpenShown = true

        appOpenAd?.setFullScreenContentCallback(AppOpenAdCallback(0,this))

        appOpenAd?.show(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView((binding.value as EmptyBinding).root)
        AnalyticsLogger.logEvent("Splash_Launch")


        CoroutineLauncher.launch(lifecycleScope, null, SplashStartTask(this, null), 3)

        // Clears the manager's callback and flags before any consent or ad logic runs.
        val interstitial = interstitialManager()
        interstitial.adCallback = null
        interstitial.ready = false
        interstitial.delayPosted = false

        (MyApplication.appContext as MyApplication).run {
            // The application-level flag makes lifecycle registration and Firebase initialization
            // run once per process, even if the splash is created again. Only non-subscribers get
            // the lifecycle callbacks.
            if (!initialized) {
                initialized = true

                if (!mMyPref.isSubscribed()) {
                    try {
                        registerActivityLifecycleCallbacks(this)
                    } catch (e: Exception) {
                    }
                }
                try {
                    FirebaseApp.initializeApp(this)
                } catch (e: Exception) {
                }
            }
        }

        if (!consentChecker().isSubscribed() && internetConnection().isConnected()) {
            val consentManager = googleMobileAdsConsentManager
            val consentCallback = SplashCallback(this)
            val debugSettings = ConsentDebugSettings.Builder(this)
                .addTestDeviceHashedId("TEST-DEVICE-HASHED-ID")
                .build()
            val parameters = ConsentRequestParameters.Builder()
                .setConsentDebugSettings(debugSettings)
                .build()
            // Shared state between the timeout and the consent callbacks
            val consentState = kotlin.jvm.internal.Ref.BooleanRef()
            val timeoutHandler = Handler(mainLooper)
            // After 10000 ms on the main looper the timeout runnable fires. The success and
            // failure listeners get the same handler and state object.
            timeoutHandler.postDelayed(TimeoutRunnable(25, consentState, consentCallback), 10000L)
            val successListener = ConsentUpdateSuccessListener(this, consentState, timeoutHandler, consentCallback)
            val failureListener = ConsentTimeoutCallback(consentState, timeoutHandler, consentCallback, 11)
            consentManager.consentInformation.requestConsentInfoUpdate(this, parameters, successListener, failureListener)
            // canRequestAds is read right after the update is requested, so it reflects consent
            // already stored on the device. When it is true, ad setup starts on the IO dispatcher
            // without waiting.
            if (googleMobileAdsConsentManager.consentInformation.canRequestAds() && !adsRequested) {
                adsRequested = true
                CoroutineLauncher.launch(
                    CoroutineLauncher.scopeOf(AppDispatchers.io),
                    null,
                    ConsentReadyTask(this, null),
                    3
                )
            }
        } else {
            // Subscribers and offline users skip consent and go straight to the update check.
            checkForUpdate()
        }

        val tracker = FetchTracker()

        if (internetConnection().isConnected()) {
            try {
                val remoteConfig = (FirebaseApp.getInstance()
                    .get(RemoteConfigComponent::class.java) as RemoteConfigComponent)
                    .get("firebase")



                val builder = RemoteConfigSettings()
                // The fetch timeout is 60 s. The minimum fetch interval starts at the library
                // default and is then set to 15 s below.
                builder.fetchTimeoutInSeconds = 60L
                builder.minimumFetchIntervalInSeconds = FetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL

                val fetchInterval = 15L
                if (fetchInterval < 0L) {
                    throw java.lang.IllegalArgumentException(
                        "Minimum interval between fetches has to be a non-negative number. "
                                + fetchInterval + " is an invalid argument"
                    )
                }
                builder.minimumFetchIntervalInSeconds = fetchInterval

                val settings = RemoteConfigSettings()
                settings.fetchTimeoutInSeconds = builder.fetchTimeoutInSeconds
                settings.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds
                // The combined settings are applied on Remote Config's own executor.
                Tasks.call(remoteConfig.executor, ConfigSettingsCallable(0, remoteConfig, settings))


                remoteConfig.ensureInitialized()



                remoteConfig.fetchAndActivate()

                    .addOnCompleteListener(ConfigFetchCallback(remoteConfig, tracker))

                val configUpdateListener = ConfigUpdateCallback(remoteConfig, tracker)
                val registry = remoteConfig.updateRegistry
                // The listener is added and the real-time stream started under the registry's
                // lock.
                synchronized(registry) {
                    (registry.listeners as LinkedHashSet<Any>).add(configUpdateListener)
                    registry.startIfNeeded()
                }
            } catch (e: Exception) {
            }
        }
    }


    override fun onDestroy() {
        try {
            val interstitial = interstitialManager()
            interstitial.adCallback = null
            interstitial.ready = false
            interstitial.delayPosted = false
            // The interstitial is destroyed only when interstitials are in use; the flags are
            // cleared either way.
            if (AdManager.interstitialEnabled) {
                interstitialManager().destroy()
            }
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    override fun onPause() {
        // Cleared first so showAppOpenIfReady cannot show an ad while the activity is paused.
        resumed = false
        // onResume registers the update listener again.
        if (::appUpdateManager.isInitialized) appUpdateManager.listenerRegistry.unregister(updateListener)
        if (AdManager.interstitialEnabled) {
            interstitialManager().let { interstitial ->
                interstitial.ready = true
                interstitial.destroy()
            }
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Set before showAppOpenIfReady so an ad that loaded during the pause can now show.
        resumed = true
        showAppOpenIfReady()

        // From API 30 the status bar is hidden through the insets controller; older versions use
        // FLAG_FULLSCREEN.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            @Suppress("DEPRECATION")
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        try {

            if (AdManager.interstitialEnabled) {
                // Gives the interstitial up to AdManager.splashTimeout to show.
                interstitialManager().showSplashAdWithTimeout(this, AdManager.splashTimeout)
            }


            if (::appUpdateManager.isInitialized) {
                val manager = appUpdateManager
                // The update listener removed in onPause is registered again while holding the
                // manager's lock.
                synchronized(manager) {
                    manager.listenerRegistry.register(updateListener)
                }
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
