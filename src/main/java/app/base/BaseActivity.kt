/*
 * Serves as the common base for the app's screens. attachBaseContext applies the saved language
 * before anything else runs. The init block registers a context-available listener, and onCreate
 * then runs super.onCreate, binds a SavedStateHolder from a retained ViewModel and registers the
 * back handler. Dependencies come from a lazily built ComponentManager: injectDependencies copies
 * four singletons into lateinit fields, and j() builds a ViewModel factory limited to four
 * ViewModel classes. The many alias properties and functions all read or write those same fields,
 * so a screen can use any of the names interchangeably.
 */
package app.base

import activitycallbacks.CompassBaseInit

import dialog.DialogBuilder

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.widget.LinearLayout

import androidx.appcompat.app.h_2
import androidx.lifecycle.q0

import app.billing.BillingViewModel
import app.binding.BluetoothViewModel

import collect.KeyMap

import com.renviria.metalscanner.R
import compass.CompassViewModel
import compass.LocationViewModel

import di.ActivityComponentImpl

import dialogs.ExitClickListener

import factories.ActivityEntryPoint
import factories.ViewModelFactory

import generated.GeneratedComponentOwner

import host.HostActivity

import interstitial.InterstitialController

import java.util.Locale
import java.util.Objects

import keys.ViewModelKeys

import locale.LocaleContextWrapper

import lookup.EntryPointLookup

import managers.ComponentManager
import managers.RetainedComponentViewModel

import nativead.NativeAdController

import navigation.BackPressHandler

import state.SavedStateHolder

import support.CallbackAdapter

import ui.MainActivity

import util.InternetController
import util.MyPref

/**
 * Implements GeneratedComponentOwner by delegating generatedComponent() to the lazily created
 * ComponentManager in component.
 */
abstract class BaseActivity : h_2() , GeneratedComponentOwner {

    /**
     * Set only in onCreateCommon, and only when the application is a GeneratedComponentOwner;
     * otherwise it stays null, which is why onDestroy checks it first.
     */
    var cache: SavedStateHolder? = null
    /**
     * Volatile is needed by the double-checked locking in component, so a thread that skips the
     * lock still sees a fully constructed manager.
     */
    @Volatile
    private var componentManager: ComponentManager? = null
    private val lock = Any()
    /**
     * Makes injectDependencies run its body once; resetting it to false through injected lets a
     * later call inject again and overwrite the lateinit fields.
     */
    private var initialized = false
    // The injection flag under the name the splash resets.
    var injected: Boolean
        get() = initialized
        set(value) { initialized = value }

    /**
     * mContext is set in onCreate and the other four in injectDependencies; reading any of them
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mContext: Activity
    lateinit var mMyPref: MyPref
    lateinit var internetController: InternetController
    lateinit var nativeAdController: NativeAdController
    lateinit var interstitialController: InterstitialController

    init {
        // Registered from the constructor so the listener is in place before the context becomes
        // available, which happens before onCreate's own code runs.
        addOnContextAvailableListener(CompassBaseInit(this, 1))
    }

    /**
     * Calls super.onCreate first, then fetches the RetainedComponentViewModel through a provider
     * built from the manager's owner. Because that ViewModel is retained, the same holder can come
     * back after recreation; extras is only filled with d() when null, so an existing value is
     * kept.
     */
    fun onCreateCommon(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentOwner) {
            // Both this cast and the HostActivity cast below throw ClassCastException if the
            // delegates are of another type.
            val retainedManager = component.delegate as ComponentManager
            val holder = (ComponentManager.viewModelProvider(
                retainedManager.owner,
                retainedManager.delegate as HostActivity
            ).get(RetainedComponentViewModel::class) as RetainedComponentViewModel).savedStateHolder
            cache = holder
            if (holder.extras == null) {
                holder.extras = d()
            }
        }
    }

    /**
     * The listener is built with this cast to MainActivity, so calling this from any other
     * subclass throws ClassCastException. Exit is the only button set.
     */
    fun showNoMagnetSensorDialog() {
        val builder: DialogBuilder = DialogBuilder(mContext)
        val params = builder.params
        params.e = "No Magnet Sensor!"
        params.g =
            "Sorry but it looks like your device doesn't have a Magnetometer sensor. You cannot use this app."
        params.c = R.drawable.ic_no_sensor
        params.l = false
        val listener = ExitClickListener(this as MainActivity, 3)
        params.j = "Exit"
        params.k = listener
        builder.show()
    }

    /**
     * Builds MyPref directly on newBase because mMyPref is not injected yet at this stage. For a
     * stored language "fr", Locale.setDefault changes the process-wide default to fr, and the
     * wrapped context resolves fr resources.
     */
    final override fun attachBaseContext(newBase: Context) {
        val lang = MyPref(newBase).getLanguage()
        val locale = Locale(lang)
        Locale.setDefault(locale)
        val config = newBase.resources.configuration
        val newConfig = Configuration(config).apply {
            setLocale(locale)
        }
        val context = newBase.createConfigurationContext(newConfig)
        super.attachBaseContext(LocaleContextWrapper(context, 1))
    }


    /**
     * onCreateCommon must come first so super.onCreate has run before mContext is set and the back
     * callback is added. The callback is tied to this activity's lifecycle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        onCreateCommon(savedInstanceState)
        mContext = this
        onBackPressedDispatcher.addCallback(this, BackPressHandler(this))

    }


    /**
     * Clears extras on every destroy, including recreation; the next onCreateCommon refills it
     * with d() because it is then null.
     */
    override fun onDestroy() {
        super.onDestroy()
        val holder = cache
        if (holder != null) holder.extras = null
    }

    /**
     * Requires the generated component to be an ActivityComponentImpl. Each field is taken from
     * its provider once, on the first call only.
     */
    open fun injectDependencies() {
        if (!initialized) {
            initialized = true
            val entryPoint = generatedComponent() as ActivityComponentImpl
            entryPoint.inject()
            val singleton = entryPoint.singletonComponent
            mMyPref = singleton.myPrefProvider.get() as MyPref
            internetController = singleton.internetControllerProvider.get() as InternetController
            singleton.handlerProvider.get() as Handler
            nativeAdController = singleton.nativeAdControllerProvider.get() as NativeAdController
            interstitialController = singleton.interstitialControllerProvider.get() as InterstitialController
        }
    }

    // Created lazily once, guarded by double-checked locking
    val component: ComponentManager
        get() {
            // The outer check avoids taking the lock once the manager exists; the inner check
            // stops two threads that both passed the outer check from creating two managers.
            if (componentManager == null) {
                synchronized(lock) {
                    if (componentManager == null) {
                        componentManager = ComponentManager(this)
                    }
                }
            }
            return componentManager!!
        }

    final override fun generatedComponent(): Any? {
        return component.generatedComponent()
    }

    /**
     * Wraps the default factory from super.j() in a ViewModelFactory whose keys name
     * BillingViewModel, BluetoothViewModel, CompassViewModel and LocationViewModel. requireNonNull
     * throws NullPointerException if super.j() returns null.
     */
    final override fun j(): q0 {
        val factory = super.j()
        val entryPoint = EntryPointLookup.find(this, ActivityEntryPoint::class.java) as ActivityComponentImpl
        val keys = ViewModelKeys(KeyMap.of(BillingViewModel::class.java.name, true, BluetoothViewModel::class.java.name, true, CompassViewModel::class.java.name, true, LocationViewModel::class.java.name, true))
        val builder = CallbackAdapter(entryPoint.singletonComponent, entryPoint.retainedComponent)
        return ViewModelFactory(keys, Objects.requireNonNull(factory), builder)
    }

    open fun onAdsReleased() {}

    /**
     * Destroys the ad only if one exists, but always nulls the field and always calls the
     * onAdsReleased hook afterwards.
     */
    fun destroyNativeAd() {
        val controller = nativeAdController
        val ad = controller.nativeAd
        if (ad != null) {
            ad.destroy()
        }
        controller.nativeAd = null
        onAdsReleased()
    }


    // The back handler under the names the screens override: each hands on to the next, the last
    // closes the screen.
    open fun handleBackPressed() = handleBack()
    /**
     * Overriding any link replaces every link after it. For example, a screen that overrides
     * initAd without calling super never reaches loadAds or finish.
     */
    open fun handleBack() = handleBackPress()
    open fun handleBackPress() = initAd()
    open fun initAd() = loadAds()
    open fun loadAds() = finish()

    // This screen, under the names the screens use.
    val activity: BaseActivity get() = this
    fun activity(): BaseActivity = this
    fun currentActivity(): BaseActivity = this
    fun hostActivity(): BaseActivity = this

    // The injected singletons, under the names the screens use.
    var myPref: MyPref
        get() = mMyPref
        set(value) { mMyPref = value }
    /**
     * All these MyPref names read and write the single mMyPref field, so setting through one name
     * changes what every other name returns.
     */
    var consentChecker: MyPref
        get() = mMyPref
        set(value) { mMyPref = value }
    var injectedConsentChecker: MyPref
        get() = mMyPref
        set(value) { mMyPref = value }
    val appPreferences: MyPref get() = mMyPref
    fun consentChecker(): MyPref = mMyPref
    fun appPreferences(): MyPref = mMyPref

    /**
     * Each of these names is backed by internetController alone, so all of them return the same
     * object.
     */
    var appExecutors: InternetController
        get() = internetController
        set(value) { internetController = value }
    var injectedExecutors: InternetController
        get() = internetController
        set(value) { internetController = value }
    val adSettings: InternetController get() = internetController
    fun internetConnection(): InternetController = internetController
    fun adConfig(): InternetController = internetController
    fun adsHelper(): InternetController = internetController
    fun adLoader(): InternetController = internetController

    /**
     * Both names read and write nativeAdController, the same field destroyNativeAd clears an ad
     * from.
     */
    var nativeAdLoader: NativeAdController
        get() = nativeAdController
        set(value) { nativeAdController = value }
    var injectedNativeAdLoader: NativeAdController
        get() = nativeAdController
        set(value) { nativeAdController = value }

    /**
     * All these names are backed by interstitialController.
     */
    var interstitialManager: InterstitialController
        get() = interstitialController
        set(value) { interstitialController = value }
    var injectedInterstitialManager: InterstitialController
        get() = interstitialController
        set(value) { interstitialController = value }
    val adHelper: InterstitialController get() = interstitialController
    fun interstitialManager(): InterstitialController = interstitialController
    fun interstitialAdManager(): InterstitialController = interstitialController
    fun adManager(): InterstitialController = interstitialController

    /**
     * All three names show the same no-sensor dialog, with the same MainActivity cast.
     */
    fun showSensorNotAvailable() = showNoMagnetSensorDialog()
    fun onSensorUnavailable() = showNoMagnetSensorDialog()
    fun handleMissingSensor() = showNoMagnetSensorDialog()
    val activityContext: Activity get() = this

    // What the tool-info dialog (CommonUtils.showDialogLayout) is shown with: this screen, the preferences, the network check.
    fun dialogHost(): Activity = this
    fun dialogLayout(): MyPref = mMyPref
    fun dialogOptions(): InternetController = internetController

    /** Shows the cached native ad of this screen in container, or loads one (all ad slots are native ads). */
    fun showNativeAd(enabled: Boolean, container: LinearLayout, isLarge: Boolean, adUnitId: String, retry: Boolean, name: String) {
        // The controller takes its arguments in a different order: adUnitId before container, and
        // retry before isLarge. The trailing lambda is empty.
        nativeAdController.showNativeAd(this, enabled, adUnitId, container, retry, isLarge, name) {}
    }

    fun loadAd(enabled: Boolean, container: LinearLayout, isLarge: Boolean, adUnitId: String, retry: Boolean, name: String) =
        showNativeAd(enabled, container, isLarge, adUnitId, retry, name)
    fun showBanner(enabled: Boolean, container: LinearLayout, isLarge: Boolean, adUnitId: String, retry: Boolean, name: String) =
        showNativeAd(enabled, container, isLarge, adUnitId, retry, name)
    fun loadAdaptiveBanner(enabled: Boolean, container: LinearLayout, isLarge: Boolean, adUnitId: String, retry: Boolean, name: String) =
        showNativeAd(enabled, container, isLarge, adUnitId, retry, name)
    fun loadScreenNativeAd(enabled: Boolean, container: LinearLayout, isLarge: Boolean, adUnitId: String, retry: Boolean, name: String) =
        showNativeAd(enabled, container, isLarge, adUnitId, retry, name)
    /**
     * Fixes isLarge to true, retry to false and the name to "ExitDialog"; every other alias above
     * passes its arguments straight through.
     */
    fun loadDialogNativeAd(enabled: Boolean, container: LinearLayout, adUnitId: String) =
        showNativeAd(enabled, container, true, adUnitId, false, "ExitDialog")
}
