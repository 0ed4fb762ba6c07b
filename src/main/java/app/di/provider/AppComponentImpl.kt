/*
 * Holds the app-wide singleton bindings. Each provider wraps a ServiceFactory made with this
 * component, a table index and type 0 inside ScopedProvider. Other components and injectors reach
 * shared services by reading these fields. The init block runs before the provider fields because
 * Kotlin runs initializers in declaration order.
 */
package app.di.provider

import ads.interstitial.InterstitialManager
import ads.nativead.NativeAdLoader
import android.content.Context
import android.hardware.SensorManager
import android.net.ConnectivityManager
import android.os.Handler
import app.billing.BillingRepository
import app.binding.BluetoothRepository
import app.di.ScopedProvider
import app.ui.AdManager
import com.google.android.gms.location.FusedLocationProviderClient
import compass.CompassSensorListener
import compass.LocationRepository
import consent.AppExecutors
import consent.ConsentChecker
import javax.inject.Provider
import util.MyPref

/**
 * The singleton component: one scoped provider per binding of ServiceFactory's table (type 0),
 * each building its instance once.
 */
class AppComponentImpl(@JvmField val contextModule: ContextModule) {

    /**
     * Returns this same object, so code that asks for the root component gets the singleton
     * component.
     */
    val rootComponent: AppComponentImpl get() = this

    init {
        // Uses the given context itself when it has no application context.
        AdManager.appContext = contextModule.context.applicationContext ?: contextModule.context
    }

    /**
     * The cast is unchecked, so T must match what ServiceFactory builds for that index, or the
     * caller fails when it reads the value.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> scoped(index: Int): Provider<T> = ScopedProvider.of(ServiceFactory(this, index, 0)) as Provider<T>

    /**
     * Each index must match its entry in ServiceFactory's table. Changing a number makes that
     * field yield another binding's object.
     */
    val consentCheckerProvider: Provider<ConsentChecker> = scoped(0)
    val appExecutorsProvider: Provider<AppExecutors> = scoped(1)
    val connectivityManagerProvider: Provider<ConnectivityManager> = scoped(2)
    val handlerProvider: Provider<Handler> = scoped(3)
    val nativeAdLoaderProvider: Provider<NativeAdLoader> = scoped(4)
    val interstitialManagerProvider: Provider<InterstitialManager> = scoped(5)
    val billingRepositoryProvider: Provider<BillingRepository> = scoped(6)
    val myPrefProvider: Provider<MyPref> = scoped(7)
    val bluetoothRepositoryProvider: Provider<BluetoothRepository> = scoped(8)
    val compassSensorListenerProvider: Provider<CompassSensorListener> = scoped(9)
    val locationRepositoryProvider: Provider<LocationRepository> = scoped(10)
    val contextProvider: Provider<Context> = scoped(11)
    val locationClientProvider: Provider<FusedLocationProviderClient> = scoped(12)

    // the same bindings under the names the base screen reads
    val internetControllerProvider: Provider<AppExecutors> get() = appExecutorsProvider
    /**
     * These aliases return the same provider objects, so both names share one scoped instance.
     */
    val nativeAdControllerProvider: Provider<NativeAdLoader> get() = nativeAdLoaderProvider
    val interstitialControllerProvider: Provider<InterstitialManager> get() = interstitialManagerProvider
}
