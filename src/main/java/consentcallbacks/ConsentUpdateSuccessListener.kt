package consentcallbacks

import android.app.Activity
import android.os.Handler
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import kotlin.jvm.internal.Ref

/**
 * The splash's consent update answered: unless the timeout answered first, drops the timeout and
 * shows the consent form if one is required; onDone hears the end.
 */
class ConsentUpdateSuccessListener(
    private val activity: Activity,
    private val answered: Ref.BooleanRef,
    private val timeoutHandler: Handler,
    private val onDone: ConsentForm.OnConsentFormDismissedListener
) : ConsentInformation.OnConsentInfoUpdateSuccessListener {
    override fun onConsentInfoUpdateSuccess() {
        if (answered.element) return
        answered.element = true
        timeoutHandler.removeCallbacksAndMessages(null)
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, onDone)
    }
}
