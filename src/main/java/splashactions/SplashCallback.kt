package splashactions

import android.app.Activity
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import coroutines.CoroutineLauncher
import coroutines.AppDispatchers
import com.renviria.metalscanner.ui.splash.SplashActivity

/**
 * The splash's answers: consent gathered (or given up) starts the ads once they may be requested,
 * then the update check; a failed or cancelled update check and the update flow's result are logged,
 * and the splash goes on.
 */
class SplashCallback(private val activity: SplashActivity) :
    ConsentForm.OnConsentFormDismissedListener, OnFailureListener, OnCanceledListener, ActivityResultCallback<ActivityResult> {

    override fun onConsentFormDismissed(formError: FormError?) {
        if (formError != null) Log.w(TAG, "consent: ${formError.message}")
        if (activity.googleMobileAdsConsentManager.consentInformation.canRequestAds() && !activity.adsRequested) {
            activity.adsRequested = true
            CoroutineLauncher.launch(CoroutineLauncher.scopeOf(AppDispatchers.io), null, ConsentReadyTask(activity, null), 3)
        }
        activity.checkForUpdate()
    }

    override fun onFailure(e: Exception) {
        Log.w(TAG, "update check failed", e)
    }

    override fun onCanceled() {
        Log.w(TAG, "update check cancelled")
    }

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) Log.w(TAG, "update flow ended: ${result.resultCode}")
    }

    companion object {
        private const val TAG = "Splash"
    }
}
