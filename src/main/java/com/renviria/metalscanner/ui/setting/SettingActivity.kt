/*
 * Runs the settings screen: it shows the saved theme and app language, hides one button for
 * subscribers, places a native ad, and attaches a click or switch listener to each control. Every
 * listener gets this activity plus an integer that picks its action, so the activity's public
 * members are what those listeners can call back into. The injected fields must be filled by
 * injectDependencies before onCreate reads them through consentChecker().
 */
package com.renviria.metalscanner.ui.setting

import activitycallbacks.CompassBaseInit
import app.ui.AdManager
import app.ui.CommonUtils
import android.os.Bundle
import android.os.Handler
import android.view.View
import appcore.AppExecutors
import appcore.ConsentChecker
import appcore.NativeAdViewPopulator
import appupdate.AnalyticsLogger
import base.BaseActivity
import app.databinding.SettingsBinding
import app.di.provider.ActivityComponentBuilder
import ads.interstitial.InterstitialManager
import app.binding.ViewBindingProvider
import ads.nativead.NativeAdLoader
import ui.settings.listeners.SettingMenuClickListener
import ui.settings.listeners.SettingSwitchListener
import com.renviria.metalscanner.R

class SettingActivity  : BaseActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Makes injectDependencies fetch its providers only once per instance, even if it is called
     * again.
     */
    var initialized = false

    init {
        // Runs when the activity first gets a context, which happens before onCreate.
        addOnContextAvailableListener(CompassBaseInit(this, 7))
    }

    /**
     * Built on first access; both onCreate and showThemeLabel read it and cast it to
     * SettingsBinding.
     */
    val binding =
        CommonUtils.unsafeLazy(ViewBindingProvider(11, this))


    /**
     * onAdsReleased also ends here, so leaving the screen after an ad is logged the same way as a
     * back press.
     */
    override fun handleBack() {
        AnalyticsLogger.logEvent("Back_button_click")
        finish()
    }

    override fun onAdsReleased() {
        handleBack()
    }

    override fun injectDependencies() {

        if (!initialized) {
            initialized = true
            // The cast relies on generatedComponent() returning the builder type; build() has to
            // run before component is read.
            val builder = generatedComponent() as ActivityComponentBuilder
            builder.build()
            val component = builder.component

            this.consentChecker = component.consentCheckerProvider.get() as ConsentChecker

            this.appExecutors = component.appExecutorsProvider.get() as AppExecutors

            val handler: Handler = component.handlerProvider.get() as Handler

            this.nativeAdLoader = component.nativeAdLoaderProvider.get() as NativeAdLoader

            this.interstitialManager = component.interstitialManagerProvider.get() as InterstitialManager
        }

    }

    /**
     * Reads "selected_theme", and a missing key counts as "system". Any value other than "light"
     * or "dark" shows the system label: a stored "dark" shows theme_dark, and "sepia" shows
     * theme_system.
     */
    fun showThemeLabel() {
        val binding = binding.value as SettingsBinding
        val prefs = getSharedPreferences("app_theme_pref", MODE_PRIVATE)
        val pref = prefs.getString("selected_theme", "system")

        binding.labelTwo.text = when (pref) {
            "light" -> getString(R.string.theme_light)
            "dark" -> getString(R.string.theme_dark)
            else -> getString(R.string.theme_system)
        }
    }

    // ThemeRadioListener's name for showing the new theme's label.
    fun refreshTheme() = showThemeLabel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = binding.value as SettingsBinding
        setContentView(binding.root)

        AnalyticsLogger.logEvent("Setting_Launch")
        showThemeLabel()

        val languages = NativeAdViewPopulator.languages()
        // indexOfFirst returns -1 when no listed language has the current code, which picks the
        // default label below.
        val languageIndex = languages.indexOfFirst { it.code == consentChecker().languageCode() }


        if (languageIndex != -1) {
            binding.labelOne.text = languages[languageIndex].displayName
        } else {
            binding.labelOne.text = getString(R.string.settings_language_default)
        }


        if (consentChecker().isSubscribed()) {
            binding.button.visibility = View.GONE
        }

        val nativedis = AdManager.nativedis
        showNativeAd(
            nativedis,
            binding.container,
            false,
            getString(R.string.native_home),
            false,
            "SettingActivity"
        )

        // The integer picks which action SettingMenuClickListener runs; the same class handles
        // seven controls.
        binding.button.setOnClickListener(SettingMenuClickListener(this, 1))

        binding.labelSix.text = "1.4.0"
        binding.toolbar.setNavigationOnClickListener(SettingMenuClickListener(this, 3))

        binding.card.setOnClickListener(SettingMenuClickListener(this, 4))
        binding.labelThree.setOnClickListener(SettingMenuClickListener(this, 5))

        binding.title.setOnClickListener(SettingMenuClickListener(this, 6))
        binding.labelFive.setOnClickListener(SettingMenuClickListener(this, 7))


        // Defaults to false when the key has never been written. The checked state is set before
        // the listener is attached, so restoring it does not fire the listener.
        var isChecked =
            consentChecker().prefs().getBoolean("isSoundEffect", false)

        binding.switchTwo.isChecked = isChecked
        binding.switchTwo.setOnCheckedChangeListener(SettingSwitchListener(this, 1))

        isChecked = consentChecker().isSwitchOneEnabled()

        binding.switchOne.isChecked = isChecked
        binding.switchOne.setOnCheckedChangeListener(SettingSwitchListener(this, 2))


        isChecked = consentChecker().isSwitchThreeEnabled()

        // Same order as the other switches: state first, listener second.
        binding.switchThree.isChecked = isChecked

        binding.switchThree.setOnCheckedChangeListener(SettingSwitchListener(this, 0))

        binding.panel.setOnClickListener(SettingMenuClickListener(this, 0))

        binding.labelFour.setOnClickListener(SettingMenuClickListener(this, 2))
    }
}
