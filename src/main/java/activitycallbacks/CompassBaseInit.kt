package activitycallbacks

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import app.base.BaseActivity
import com.renviria.metalscanner.ui.splash.SplashActivity
import consent.ConsentManager

/**
 * Injects a screen's dependencies as soon as it has a context (kind: the screen; 1 the base of
 * every screen, 4 Home, 5 Language, 7 Settings, 8 Splash).
 */
class CompassBaseInit(
    private val activity: BaseActivity,
    private val kind: Int
) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        activity.injectDependencies()
        if (kind == 8) (activity as SplashActivity).googleMobileAdsConsentManager = ConsentManager(context)
    }
}
