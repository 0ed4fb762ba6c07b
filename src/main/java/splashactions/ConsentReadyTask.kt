package splashactions

import com.renviria.metalscanner.ui.splash.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** Ads may be requested: the splash loads its app-open ad or interstitial, on the main thread. */
class ConsentReadyTask(
    private val activity: SplashActivity,
    private val continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            if (!activity.isFinishing) activity.loadAppOpenOrInterstitial()
        }
    }
}
