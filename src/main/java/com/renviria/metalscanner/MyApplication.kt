/*
 * Application class that applies the saved language before any context is built and the saved
 * theme at start-up, and supplies the process-wide dependency component that injects its fields.
 * It also registers itself for activity lifecycle callbacks, which keep currentActivity and the
 * shared AdManager flags backPress and isShowingAd in step with whichever activity is moving to
 * the foreground.
 */
package com.renviria.metalscanner

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.annotation.Keep
import androidx.multidex.MultiDexApplication
import app.ui.AdManager
import app.appopen.AppOpenAdManager
import com.google.android.gms.ads.AdActivity
import com.renviria.metalscanner.ui.premium.PremiumActivity
import com.renviria.metalscanner.ui.splash.SplashActivity
import dagger.hilt.android.HiltAndroidApp
import app.di.provider.AppComponentImpl
import app.di.provider.injectMyApplication
import app.di.provider.ContextModule
import generated.GeneratedComponentOwner
import helpers.ConsentChecker
import locale.LocalizedContext
import theme.ThemeHelper
import java.util.Locale
import javax.inject.Inject

@Keep
@HiltAndroidApp
class MyApplication : MultiDexApplication(), Application.ActivityLifecycleCallbacks, GeneratedComponentOwner {
    @Inject
    lateinit var appOpenAdManager: AppOpenAdManager

    @Inject
    lateinit var localeHelper: ConsentChecker

    var paused = false
    var initialized = false
    /**
     * Set to the activity most recently started or resumed, and set back to null when any activity
     * is destroyed, even one that is not the current one.
     */
    var currentActivity: Activity? = null
    var appOpenObserverAdded = false

    /** The singleton component, made once for the process. */
    private val singletonComponent by lazy { AppComponentImpl(ContextModule(this)) }

    /**
     * Returns the lazily built component, so whichever call comes first, this one or the injection
     * in onCreate, creates the single instance.
     */
    override fun generatedComponent(): Any? = singletonComponent

    companion object {
        /**
         * Assigned at the end of onCreate; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var appContext: Context
    }

    /**
     * Runs before onCreate, so the injected fields are not set yet; a ConsentChecker is built on
     * the raw base context only to read the stored language code.
     */
    override fun attachBaseContext(newBase: Context) {
        val tempLanguageCode = ConsentChecker(newBase).getLanguageCode()
        val locale = Locale(tempLanguageCode)
        Locale.setDefault(locale)
        val config = Configuration(newBase.resources.configuration)
        config.setLocale(locale)
        val context = newBase.createConfigurationContext(config)
        // Every later resource lookup through this application uses the locale-configured context
        // wrapped here.
        super.attachBaseContext(LocalizedContext(context, 1))

    }

    override fun onCreate() {
        super.onCreate()
        // Injection must come before any code reads appOpenAdManager or localeHelper, which are
        // lateinit and throw if read earlier.
        singletonComponent.injectMyApplication(this)
        registerActivityLifecycleCallbacks(this)
        // A missing preference and a stored null both fall back to "system".
        val savedTheme = getSharedPreferences("app_theme_pref", MODE_PRIVATE)
            .getString("selected_theme", "system")
        ThemeHelper.applyTheme(this, savedTheme ?: "system")
        appContext = applicationContext
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        //nothing to do here
    }

    /**
     * A destroyed activity re-enables back handling and clears the ad-showing flag.
     */
    override fun onActivityDestroyed(activity: Activity) {
        currentActivity = null
        AdManager.backPress = true
        AdManager.isShowingAd = false
    }

    /**
     * Marks an ad as showing whenever any activity pauses; the next resume sets it back to false.
     */
    override fun onActivityPaused(activity: Activity) {
        AdManager.isShowingAd = true
    }

    override fun onActivityResumed(activity: Activity) {
        AdManager.isShowingAd = false
        currentActivity = activity
        // Back handling stays disabled while an ad, the splash screen or the premium screen is in
        // front; any other activity enables it.
        AdManager.backPress = activity !is AdActivity && activity !is SplashActivity
                && activity !is PremiumActivity
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        //nothing to do here
    }

    /**
     * Mirrors the resume logic, so the flags are already correct before onResume runs.
     */
    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
        AdManager.backPress = activity !is AdActivity && activity !is SplashActivity
                && activity !is PremiumActivity
    }

    override fun onActivityStopped(activity: Activity) {
        //nothing to do here
    }
}
