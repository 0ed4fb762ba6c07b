/*
 * Runs the home screen: onCreate inflates the layout, starts a billing-state collector, decides
 * whether to load an interstitial, registers the app-open ad observer once per process, shows the
 * home native ad and wires six buttons to HomeClickListener. Dependencies, including the
 * exit-dialog view binding, are filled in once by injectDependencies and must be in place before
 * onCreate and back presses use them. Back presses build a new exit dialog around that one reused
 * binding, with exitDialog holding the latest dialog. SubscriptionStateCollector and
 * HomeClickListener reach back into this activity through its public members.
 */
package com.renviria.metalscanner.ui.home

import analytics.AnalyticsLogger
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import app.billing.BillingRepository
import callbacks.CompassBaseInit
import com.renviria.metalscanner.MyApplication
import app.ui.AdManager
import app.ui.CommonUtils
import data.AppExecutors
import data.ConsentChecker
import databinding.ExitDialogBinding
import app.databinding.ProfileBinding
import di.ActivityComponentImpl
import dialog.DialogBuilder
import app.ui.home.HomeClickListener
import app.ui.home.SubscriptionStateCollector
import com.google.android.gms.internal.ads.zzbsh
import com.renviria.metalscanner.R
import ads.interstitial.InterstitialManager
import kotlinx.coroutines.launch
import ads.nativead.NativeAdLoader
import ads.nativead.NativeAdManager
import subscription.ComponentSupplier

class HomeActivity : BaseActivity() {
    /**
     * Injected once and reused by every exit dialog; because it is lateinit, reading it before
     * injectDependencies has run throws UninitializedPropertyAccessException.
     */
    private lateinit var mExitDialogBinding: ExitDialogBinding
    val binding by CommonUtils.unsafeLazy { ProfileBinding.inflate(layoutInflater) }
    /**
     * Null until the first back press, then replaced by each newer dialog.
     */
    private var exitDialog: AlertDialog? = null
    /**
     * Guards injectDependencies so a repeated call does not replace objects already injected.
     */
    private var initialized = false
    lateinit var subscriptionManager: ComponentSupplier
    /**
     * Each back press builds and shows a fresh dialog around the same view, loads the exit native
     * ad into it when AdManager.exitNativeEnabled allows, and sets both button listeners again.
     */
    override fun handleBackPressed() {
        AnalyticsLogger.logEvent("Home_back_click")
        // An Android view can have only one parent, so the reused root is detached from the
        // previous dialog's container first; without this, a second dialog would throw
        // IllegalStateException when it adds the view.
        if (mExitDialogBinding.root.parent != null) {
            (mExitDialogBinding.root.parent as ViewGroup).removeAllViews()
        }
        val builderSingle = DialogBuilder(hostActivity())
        val alertParams = builderSingle.params
        alertParams.l = false
        alertParams.p = mExitDialogBinding.root
        exitDialog = builderSingle.create()
        exitDialog?.show()

        loadDialogNativeAd(AdManager.exitNativeEnabled, mExitDialogBinding.nativeAdContainer, getString(R.string.native_home))
        // Exit finishes every activity in this task's affinity, and on Android 12 (API 31) and
        // later also removes the task from recents.
        mExitDialogBinding.exitButton.setOnClickListener {
            finishAffinity()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                finishAndRemoveTask()

            }

        }
        mExitDialogBinding.cancelButton.setOnClickListener {
            // Dismisses whichever dialog was shown last, which is the one holding this button.
            exitDialog!!.dismiss()
        }
    }

    /**
     * Besides the shared ad and consent objects, this wraps the BillingRepository in
     * subscriptionManager and takes the exit-dialog binding from the activity component rather
     * than from the app component.
     */
    override fun injectDependencies() {
        if (!initialized) {

            initialized = true
            // Pull the dependencies out of the generated activity component
            val owner =
                generatedComponent() as ActivityComponentImpl
            owner.prepare()
            val hiltDeps = owner.appComponent
            injectedConsentChecker = hiltDeps.consentCheckerProvider.get() as ConsentChecker
            injectedExecutors = hiltDeps.appExecutorsProvider.get() as AppExecutors
            val handler = hiltDeps.handlerProvider.get() as Handler
            injectedNativeAdLoader = hiltDeps.nativeAdLoaderProvider.get() as NativeAdLoader
            injectedInterstitialManager = hiltDeps.interstitialManagerProvider.get() as InterstitialManager
            subscriptionManager = ComponentSupplier(hiltDeps.billingRepositoryProvider.get() as BillingRepository)
            mExitDialogBinding = owner.exitDialogBindingProvider.get() as ExitDialogBinding
        }

    }
    /**
     * Registered in the constructor so the listener runs once the context becomes available, ahead
     * of onCreate.
     */
    init {
        addOnContextAvailableListener(CompassBaseInit(this, 4))
    }

    companion object {
        const val initialValue: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The collector runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            initBillingCollector(binding)
        }
        AnalyticsLogger.logEvent("Home_Launch")

        // Load an interstitial unless ads are removed or the stored counter is below the threshold
        val interstitial = interstitialManager()
        val activity = hostActivity()
        val isInterstitialEnabled = AdManager.interstitialEnabled
        val interstitialInterval = AdManager.interstitialInterval
        if (interstitial.adEligibility.isEligible() && isInterstitialEnabled) {
            val prefs = interstitial.consentChecker
            if (!prefs.isAdsRemoved()) {
                // A missing key yields -1, which counts as due. With an interval of 3, a stored 2
                // skips loading, while a stored 3 or 5 loads.
                val count = prefs.preferences().getInt("HomeActivity", -1)
                if (count == -1 || count >= interstitialInterval.toInt()) {
                    interstitial.loadInterstitial(activity)
                }
            }
        }

        // Register the app-open ad observer only once
        val myApplication = MyApplication.appContext as MyApplication
        if (AdManager.appOpenEnabled && !myApplication.appOpenObserverAdded) {
            // The flag lives on the application object, so it outlasts this activity and stops
            // later instances from adding a second observer; it is set before addObserver, so a
            // failure there is only printed and not retried.
            myApplication.appOpenObserverAdded = true
            val appOpenManager = myApplication.appOpenAdManager
            appOpenManager.application = myApplication
            try {
                ProcessLifecycleOwner.get().lifecycle.addObserver(appOpenManager)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        NativeAdManager.showNativeAd(
            hostActivity(),
            getString(R.string.native_home),
            binding.nativeAdContainer,
            false,
            consentChecker(),
            adConfig()
        )

        // Each button gets its own HomeClickListener with a distinct number; what each one does is
        // decided inside HomeClickListener.
        binding.compassButton.setOnClickListener(HomeClickListener(this, 5))
        binding.metalButton.setOnClickListener(HomeClickListener(this, 3))
        binding.emfButton.setOnClickListener(HomeClickListener(this, 4))
        binding.goldButton.setOnClickListener(HomeClickListener(this, 2))
        binding.settingsButton.setOnClickListener(HomeClickListener(this, 1))
        binding.removeAdsButton.setOnClickListener(HomeClickListener(this, 0))

    }


    /**
     * Throws if called before injectDependencies has set the binding.
     */
    fun getExitDialogBinding(): ExitDialogBinding {
        return mExitDialogBinding
    }

    // Names that SubscriptionStateCollector and HomeClickListener read.
    val premiumPrefs get() = injectedConsentChecker
    /**
     * Throws NullPointerException if read before a back press has created a dialog.
     */
    val mDialogAlert get() = exitDialog!!
    /**
     * Reads and writes pass straight through to nativeAdController, so this property keeps no
     * state of its own.
     */
    var nativeAd: zzbsh?
        get() = nativeAdController.nativeAd
        set(value) { nativeAdController.nativeAd = value }

    private suspend fun initBillingCollector(binding: ProfileBinding) = SubscriptionStateCollector(this).collect()
}
