package app.ui

import android.content.Context
import com.renviria.metalscanner.R
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The ad configuration (also named AdConfig): which ads each screen shows, the interstitial
 * interval and delays, and the app-wide ad state (an ad showing, ads blocked).
 */
object AdManager {
    // ad state
    @JvmField var isAdShowing = false
    @JvmField var isShowingAd = false
    @JvmField var backPress = false
    @JvmField var suppressed = false
    @JvmField var isAdFree = false
    @JvmField var isAdBlocked = false
    @JvmStatic val isInterstitialShowing: Boolean get() = isAdShowing
    @JvmStatic val isFullScreenAdShowing: Boolean get() = isAdShowing
    @JvmStatic val isBlocked: Boolean get() = isAdBlocked

    // switches
    @JvmField var enabled = true
    @JvmField var adsEnabled = true
    @JvmField var adsAllowed = true
    @JvmField var appOpenEnabled = true
    @JvmField var interstitialEnabled = true
    @JvmField var telvaRioBackAdEnabled = true
    @JvmField var nativedis = true
    @JvmField var exitNativeEnabled = true
    @JvmField var isPremium = true
    @JvmField var bannerMainEnabled = true
    @JvmField var bannerCalibrationEnabled = true
    @JvmField var nativeCalibrationEnabled = true
    @JvmField var metalDetectorAdEnabled = true
    @JvmField var meterNativeEnabled = true
    @JvmField var meterPreloadEnabled = true
    @JvmField var sensorNativeEnabled = true
    @JvmField var sensorNativePreloadEnabled = true
    @JvmField var telvaRioAdEnabled = true
    @JvmField var telvaRioNativePreloadEnabled = true
    @JvmField var showGraphBanner = true
    @JvmField var showGraphNative = true
    @JvmField var graphAdPrimary = true
    @JvmField var sensorInterstitialId = true

    // timing: an interstitial every interstitialInterval uses; delays in seconds
    @JvmField var interstitialInterval = 3L
    // the interstitial frequency of the detector screens (the screens pass these as frequency)
    @JvmField var interstitialAdId = 3L
    @JvmField var graphAdSecondary = 3L
    @JvmField var telvaRioBackAdUnit = 3L
    @JvmField var sensorInterstitialEnabled = 3L
    @JvmField var splashTimeout = 5L
    @JvmField var delayedShowEnabled = false
    @JvmField var useDelayed = false
    @JvmField var delaySeconds = 1
    @JvmStatic val loadingDialogEnabled: Boolean get() = delayedShowEnabled
    @JvmStatic val loadingDelaySeconds: Int get() = delaySeconds

    // the application context the singleton component hands over
    @JvmStatic lateinit var appContext: Context

    /** Web features that the ad configuration turned off. */
    @JvmField val disabledFeatures = HashSet<String>()

    @JvmStatic
    fun isFeatureEnabled(feature: String): Boolean = feature !in disabledFeatures

    /**
     * Loads an image request through coil for the suspended caller. Called again with no request
     * when the load resumes: the continuation then holds the result.
     */
    @JvmStatic
    fun load(request: Any?, continuation: kotlin.coroutines.Continuation<*>): Any? {
        if (request == null) return (continuation as app.image.request.LoadContinuation).result
        val imageRequest = request as coil.request.ImageRequest
        val load: suspend () -> Any? = { coil.Coil.imageLoader(imageRequest.context).execute(imageRequest) }
        @Suppress("UNCHECKED_CAST")
        return load.startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Any?>)
    }
}
