package app.base

import alertdialog.DialogBuilder
import alerts.StyledDialogBuilder

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler

import androidx.appcompat.app.b_2
import androidx.appcompat.app.g_2
import androidx.appcompat.app.h_2
import androidx.lifecycle.q0

import collect.KeyMap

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

abstract class BaseActivity : h_2() , GeneratedComponentOwner {

    var cache: SavedStateHolder? = null
    @Volatile
    private var componentManager: ComponentManager? = null
    private val lock = Any()
    private var initialized = false

    lateinit var mContext: Activity
    lateinit var mMyPref: MyPref
    lateinit var internetController: InternetController
    lateinit var nativeAdController: NativeAdController
    lateinit var interstitialController: InterstitialController

    init {
        i(g_2(this, 1))
    }

    fun onCreateCommon(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentOwner) {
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

    fun showNoMagnetSensorDialog() {
        val builder: DialogBuilder = StyledDialogBuilder(mContext)
        val params = builder.params as b_2
        params.e = "No Magnet Sensor!"
        params.g =
            "Sorry but it looks like your device doesn't have a Magnetometer sensor. You cannot use this app."
        params.c = 2131165629
        params.l = false
        val listener = ExitClickListener(this as MainActivity, 3)
        params.j = "Exit"
        params.k = listener
        builder.show()
    }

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


    override fun onCreate(savedInstanceState: Bundle?) {
        onCreateCommon(savedInstanceState)
        mContext = this
        k().a(this, BackPressHandler(this))

    }


    override fun onDestroy() {
        super.onDestroy()
        val holder = cache
        if (holder != null) holder.extras = null
    }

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

    final override fun j(): q0 {
        val factory = super.j()
        val entryPoint = EntryPointLookup.find(this, ActivityEntryPoint::class.java) as ActivityComponentImpl
        val keys = ViewModelKeys(KeyMap.of("z4.e", true, "A4.c", true, "B4.h", true, "B4.n", true))
        val builder = CallbackAdapter(entryPoint.singletonComponent, entryPoint.retainedComponent)
        return ViewModelFactory(keys, Objects.requireNonNull(factory), builder)
    }

    abstract fun onAdsReleased()

    fun destroyNativeAd() {
        val controller = nativeAdController
        val ad = controller.nativeAd
        if (ad != null) {
            ad.destroy()
        }
        controller.nativeAd = null
        onAdsReleased()
    }

}
