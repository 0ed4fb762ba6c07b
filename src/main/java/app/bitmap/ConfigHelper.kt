package app.bitmap

import android.graphics.Bitmap
import android.os.Build

object ConfigHelper {
    /** A hardware bitmap can't be drawn into or copied pixel by pixel. */
    @JvmStatic
    fun isHardware(config: Bitmap.Config): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.HARDWARE
}
