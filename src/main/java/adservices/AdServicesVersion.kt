package adservices

import android.annotation.SuppressLint
import android.os.Build
import android.os.ext.SdkExtensions

/** The AdServices version on API 31 and 32, which ship it through the S extension. */
object AdServicesVersion {
    @SuppressLint("NewApi")
    @JvmStatic
    fun getAdServicesVersion(): Int = SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S)
}
