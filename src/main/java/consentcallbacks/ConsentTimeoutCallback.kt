package consentcallbacks

import android.os.Handler
import android.util.Log
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import kotlin.jvm.internal.Ref

/**
 * The consent update failed: unless the timeout answered first (answered), drops the timeout and
 * lets the splash go on without consent.
 */
class ConsentTimeoutCallback(
    private val answered: Ref.BooleanRef,
    private val timeoutHandler: Handler,
    private val onDone: ConsentForm.OnConsentFormDismissedListener,
    private val kind: Int
) : ConsentInformation.OnConsentInfoUpdateFailureListener {
    override fun onConsentInfoUpdateFailure(formError: FormError) {
        if (answered.element) return
        answered.element = true
        timeoutHandler.removeCallbacksAndMessages(null)
        Log.w("ConsentManager", formError.message ?: "consent update failed")
        onDone.onConsentFormDismissed(formError)
    }
}
