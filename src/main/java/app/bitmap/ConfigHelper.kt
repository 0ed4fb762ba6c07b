package app.bitmap

import android.graphics.Bitmap
import android.os.Build

object ConfigHelper {
    /** Whether config is a hardware bitmap config (API 26 and up). */
    @JvmStatic
    fun isHardware(config: Bitmap.Config): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.HARDWARE
}
