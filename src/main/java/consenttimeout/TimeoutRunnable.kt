package consenttimeout

import com.google.android.ump.ConsentForm
import kotlin.jvm.internal.Ref

/** The consent update did not answer in time: the splash goes on as if consent had been gathered. */
class TimeoutRunnable(
    private val kind: Int,
    private val answered: Ref.BooleanRef,
    private val onDone: ConsentForm.OnConsentFormDismissedListener
) : Runnable {
    override fun run() {
        if (answered.element) return
        answered.element = true
        onDone.onConsentFormDismissed(null)
    }
}
