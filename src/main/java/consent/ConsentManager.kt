package consent

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/** The ads consent of the user (Google's consent platform): its state, and the form when one is required. */
class ConsentManager(context: Context) {
    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)

    /** Shows the consent form if one is required, then calls onDone (with the error, if any). */
    fun gatherConsent(activity: Activity, onDone: ConsentForm.OnConsentFormDismissedListener) =
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, onDone)
}
