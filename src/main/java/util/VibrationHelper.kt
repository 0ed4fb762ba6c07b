package util

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import app.ui.AdManager

/** One short vibration pulse (100 ms) through the app's vibrator (the application context the singleton component hands over). */
object VibrationHelper {
    @JvmStatic
    fun vibrateOnce() {
        val vibrator = AdManager.appContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    @JvmStatic
    fun vibrate() = vibrateOnce()
}
