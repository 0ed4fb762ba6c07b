/*
 * Vibrates once for 100 ms at the default amplitude through the app-wide context; VibrationEffect
 * needs API 26, and vibrate runs the same code.
 */
package util

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import com.renviria.metalscanner.MyApplication

/** One short vibration pulse (100 ms) through the app's vibrator. */
object VibrationHelper {
    @JvmStatic
    fun vibrateOnce() {
        val vibrator = MyApplication.appContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    @JvmStatic
    fun vibrate() = vibrateOnce()
}
