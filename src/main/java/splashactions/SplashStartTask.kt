package splashactions

import app.ui.AdManager
import com.renviria.metalscanner.ui.splash.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * The splash's clock: after MIN_MS the splash moves on unless ads were requested; those get up to
 * MAX_MS (and the time an ad is showing) before it moves on anyway.
 */
class SplashStartTask(
    private val activity: SplashActivity,
    private val continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(MIN_MS)
        if (activity.adsRequested) {
            delay(MAX_MS - MIN_MS)
            while (AdManager.isAdShowing) delay(500)
        }
        SplashActivity.navigateToLanguage(activity)
    }

    companion object {
        const val MIN_MS = 3000L
        const val MAX_MS = 10000L
    }
}
