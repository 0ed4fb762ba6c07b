/*
 * Shows the language list and decides where the user goes next. onCreate reads the fromSplash
 * extra, which both handleBackPressed and navigateNext depend on. It also fills the list through
 * LanguageAdapter and shows the language native ad. When started from the splash screen,
 * navigateNext opens HomeActivity if the App_Tutorial flag is set and OnBoardingActivity if it is
 * not; otherwise it just finishes. On a first run from splash, the onboarding native ad is
 * preloaded so it is ready for that next screen.
 */
package com.renviria.metalscanner.ui.language

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseActivity
import callbacks.CompassBaseInit
import callbacks.LanguageClickListener
import com.renviria.metalscanner.R
import com.renviria.metalscanner.onboarding.OnBoardingActivity
import com.renviria.metalscanner.ui.home.HomeActivity
import app.ui.CommonUtils
import data.AppExecutors
import data.ConsentChecker
import data.LanguageListSource
import app.databinding.LanguageBinding
import di.ActivityComponentImpl
import ads.interstitial.InterstitialManager
import languagelist.LanguageAdapter
import languagescreen.LanguageClickAction
import ads.nativead.NativeAdLoader
import ads.nativead.NativeAdManager

class LanguageActivity : BaseActivity() {
    private lateinit var mLanguageAdapter: LanguageAdapter
    private val binding by CommonUtils.unsafeLazy { LanguageBinding.inflate(layoutInflater) }
    /**
     * Starts as "en" and is overwritten in onCreate with the language stored by consentChecker().
     */
    private var selectedLanguage: String = "en"
    /**
     * True only when the launching intent carried fromSplash set to true; it decides whether
     * leaving this screen continues the first-run flow or simply closes it.
     */
    private var fromSplash: Boolean = false
    private var initialized = false
    init {
        addOnContextAvailableListener(CompassBaseInit(this, 5))
    }

    companion object {
        const val initialValue: Int = 0
    }

    /**
     * In the splash flow, back moves on to the next screen rather than just closing this one.
     */
    override fun handleBackPressed() {
        if (fromSplash) {
            navigateNext()
        } else {
            finish()
        }
    }

    /**
     * Same once-only injection as the home screen, without the billing and exit-dialog parts.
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
        }

    }
    /**
     * App_Tutorial defaults to false, so a first run with no stored flag goes to onboarding. Each
     * branch finishes this activity, so pressing back on the next screen does not return here.
     */
    fun navigateNext() {
        if (fromSplash) {
            val isTutorialCompleted = consentChecker().preferences().getBoolean("App_Tutorial", false)
            if (isTutorialCompleted) {
                startActivity(Intent(hostActivity(), HomeActivity::class.java))
                finish()

            } else {
                startActivity(Intent(hostActivity(), OnBoardingActivity::class.java))
                finish()

            }
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        if (intent != null && intent.extras != null) {
            // getBoolean returns false for a missing key, so only an explicit true turns on the
            // splash flow.
            fromSplash = intent.extras!!.getBoolean("fromSplash")

        }

        selectedLanguage = consentChecker().selectedLanguage()
        mLanguageAdapter = LanguageAdapter(hostActivity(), consentChecker(), LanguageClickListener(1, this))
        val languages = LanguageListSource.languages()
        binding.toolbar.setNavigationOnClickListener { finish() }

        NativeAdManager.showNativeAd(
            hostActivity(),
            getString(R.string.native_language),
            binding.nativeAdContainer, true, consentChecker(), adConfig()
        )

        // The preload happens only when navigateNext will open OnBoardingActivity, that is, when
        // the tutorial flag is unset and the screen came from splash.
        if (!consentChecker().preferences().getBoolean("App_Tutorial", false)) {
            if (fromSplash) {
                NativeAdManager.preloadNativeAd(
                    hostActivity(),
                    getString(R.string.native_onboarding),
                    consentChecker(), adConfig()
                )
            }
        }
        val listView = binding.languageRecycler
        listView.setHasFixedSize(true)
        listView.layoutManager = LinearLayoutManager(hostActivity())
        listView.adapter = mLanguageAdapter
        // The list is handed over only after the RecyclerView has its fixed size, layout manager
        // and adapter.
        mLanguageAdapter.a(languages)
        binding.continueButton.setOnClickListener(LanguageClickAction(this, 1))
    }
}
