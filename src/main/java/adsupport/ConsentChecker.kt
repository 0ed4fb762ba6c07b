package adsupport

import android.content.Context
import android.content.SharedPreferences
import com.renviria.metalscanner.R

/**
 * The app's preferences (also named MyPref and PreferenceStore): language, subscription (which
 * removes ads), sound and vibration switches, the onboarding flag and ad counters, all in one file.
 */
class ConsentChecker(val context: Context) {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE)

    fun preferences(): SharedPreferences = sharedPreferences
    fun prefs(): SharedPreferences = sharedPreferences
    fun getPrefs(): SharedPreferences = sharedPreferences
    fun getSharedPrefs(): SharedPreferences = sharedPreferences

    /** The chosen language code; English until one is chosen. */
    fun getLanguageCode(): String = sharedPreferences.getString(KEY_LANGUAGE, "en") ?: "en"
    fun getLanguage(): String = getLanguageCode()
    fun languageCode(): String = getLanguageCode()
    fun selectedLanguage(): String = getLanguageCode()
    fun setLanguage(code: String) = sharedPreferences.edit().putString(KEY_LANGUAGE, code).apply()

    /** Subscribed (premium) users see no ads. */
    fun isSubscribed(): Boolean = sharedPreferences.getBoolean(KEY_SUBSCRIBED, false)
    fun isPremium(): Boolean = isSubscribed()
    fun isAdFree(): Boolean = isSubscribed()
    fun isAdsDisabled(): Boolean = isSubscribed()
    fun isAdsRemoved(): Boolean = isSubscribed()
    fun isRestricted(): Boolean = isSubscribed()
    fun setSubscribed(subscribed: Boolean) = sharedPreferences.edit().putBoolean(KEY_SUBSCRIBED, subscribed).apply()
    fun setPremium(premium: Boolean) = setSubscribed(premium)

    /** The alarm beep above the threshold (Settings' first switch). */
    fun isSoundEnabled(): Boolean = sharedPreferences.getBoolean(KEY_BEEP, true)
    fun alarmEnabled(): Boolean = isSoundEnabled()
    fun isSwitchOneEnabled(): Boolean = isSoundEnabled()

    /** Vibration above the threshold (Settings' third switch). */
    fun isVibrationEnabled(): Boolean = sharedPreferences.getBoolean(KEY_VIBRATION, true)
    fun vibrateEnabled(): Boolean = isVibrationEnabled()
    fun isSwitchThreeEnabled(): Boolean = isVibrationEnabled()

    companion object {
        const val KEY_LANGUAGE = "languageCode"
        const val KEY_SUBSCRIBED = "isSubscribed"
        // the keys that Settings' switches write (SettingSwitchListener)
        const val KEY_BEEP = "isBeepEnable"
        const val KEY_VIBRATION = "isVibration"
    }
}
