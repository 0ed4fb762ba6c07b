package app.prefs

import android.content.SharedPreferences

/** The app's preferences file, opened once for the process. */
object NativeAdViewPopulator {
    @JvmField
    var sharedPreferences: SharedPreferences? = null
}
