/*
 * Builds the object for one dependency slot on demand: get() switches first on type and then on
 * index, and constructs or looks up that instance, fetching collaborators through the other
 * providers held by module. Type 0 covers context, system services, the main-thread handler, ad,
 * billing, preference, bluetooth, compass and location objects, while any other type value builds
 * the four view models from repositories obtained the same way. Branches that read
 * module.contextModule.context pass it to NullChecks.requireProvided before use. An index with no
 * branch throws AssertionError carrying that index.
 */
package app.di.provider

import ads.interstitial.InterstitialManager
import ads.nativead.NativeAdLoader
import android.content.Context
import android.hardware.SensorManager
import android.net.ConnectivityManager
import android.os.Handler
import app.billing.BillingRepository
import app.billing.BillingViewModel
import app.binding.BluetoothRepository
import app.binding.BluetoothViewModel
import checks.NullChecks
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import compass.CompassSensorListener
import compass.CompassViewModel
import compass.LocationRepository
import compass.LocationViewModel
import consent.AppExecutors
import consent.ConsentChecker
import inject.InstanceProvider
import lists.EmptyTopics
import preferences.PreferenceStore
import topics.TopicsHelper

/**
 * One instance stands for a single slot: index picks the object, and type picks the group, where 0
 * is one group and every other value is the other.
 */
class ServiceFactory(
    private val module: AppComponentImpl,
    private val index: Int,
    private val type: Int
) : InstanceProvider {

    /**
     * The result is untyped, so callers cast it, as this method does with each provider's get(); a
     * mismatched slot would fail there with ClassCastException.
     */
    override fun get(): Any {
        return when (type) {
            0 -> when (index) {
                0 -> {
                    val context = module.contextModule.context
                    NullChecks.requireProvided(context)
                    ConsentChecker(context)
                }

                // The ConnectivityManager comes through module's provider rather than being
                // fetched here.
                1 -> AppExecutors(
                    module.connectivityManagerProvider.get() as ConnectivityManager
                )

                2 -> {
                    val context = module.contextModule.context
                    NullChecks.requireProvided(context)
                    // A null from getSystemService would fail this non-null cast and throw.
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                }

                3 -> {
                    val context = module.contextModule.context
                    NullChecks.requireProvided(context)
                    // Bound to the main looper, so work posted through this handler runs on the
                    // main thread.
                    Handler(context.mainLooper)
                }

                4 -> NativeAdLoader(
                    module.appExecutorsProvider.get() as AppExecutors,
                    module.consentCheckerProvider.get() as ConsentChecker
                )

                // Executors, consent checker and handler all come from module's providers, so
                // their sharing depends on how those providers are set up.
                5 -> InterstitialManager(
                    module.appExecutorsProvider.get() as AppExecutors,
                    module.consentCheckerProvider.get() as ConsentChecker,
                    module.handlerProvider.get() as Handler
                )

                6 -> {
                    val context = module.contextModule.context
                    NullChecks.requireProvided(context)
                    BillingRepository(
                        context,
                        module.consentCheckerProvider.get() as ConsentChecker
                    )
                }

                7 -> {
                    val context = module.contextModule.context
                    NullChecks.requireProvided(context)
                    PreferenceStore(context)
                }

                8 -> {
                    val context = module.contextModule.context
                    NullChecks.requireProvided(context)
                    BluetoothRepository(context)
                }

                9 -> {
                    val context = module.contextModule.context
                    NullChecks.requireProvided(context)
                    CompassSensorListener(
                        context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
                    )
                }

                // Takes the context through module.contextProvider rather than reading
                // contextModule directly.
                10 -> LocationRepository(
                    module.contextProvider.get() as Context,
                    module.locationClientProvider.get() as FusedLocationProviderClient
                )


                11 -> {
                    val context = module.contextModule.context
                    NullChecks.requireProvided(context)
                    // Index 11 returns the context itself, after the same null check.
                    context
                }

                // A new location client is requested from LocationServices on each call to this
                // branch.
                12 -> LocationServices.getFusedLocationProviderClient(module.contextProvider.get() as Context)
                else -> throw AssertionError(index)
            }

            else -> when (index) {
                0 -> BillingViewModel(
                    module.billingRepositoryProvider.get() as BillingRepository
                )

                1 -> {
                    module.bluetoothRepositoryProvider.get() as BluetoothRepository
                    val viewModel = BluetoothViewModel()
                    TopicsHelper(EmptyTopics)
                    viewModel
                }

                2 -> CompassViewModel(
                    module.compassSensorListenerProvider.get() as CompassSensorListener
                )

                3 -> LocationViewModel(
                    module.locationRepositoryProvider.get() as LocationRepository
                )

                else -> throw AssertionError(index)
            }
        }
    }


}
