package adservices

import android.annotation.SuppressLint
import android.os.ext.SdkExtensions

/** The AdServices SDK extension version (read on API 33 and up). */
object ExtensionVersion {
    @SuppressLint("NewApi")
    @JvmStatic
    fun getExtensionVersion(): Int = SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES)
}
