/*
 * Reports whether system tracing is on; callers need API 29.
 */
package tracing

import android.os.Build
import android.os.Trace
import androidx.annotation.RequiresApi

object TraceChecker {
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.Q)
    fun isEnabled(): Boolean = Trace.isEnabled()
}
