/*
 * Saves the chosen theme in private preferences and sets AppCompat's night mode from it.
 */
package theme

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate

/** The saved theme ("light", "dark" or "system") and its night mode. */
object ThemeHelper {
    const val PREFS = "app_theme_pref"
    const val KEY = "selected_theme"

    @JvmStatic
    fun applyTheme(context: Context, theme: String) {
        // Any other string, unknown ones included, follows the system.
        AppCompatDelegate.setDefaultNightMode(
            when (theme) {
                "light" -> AppCompatDelegate.MODE_NIGHT_NO
                "dark" -> AppCompatDelegate.MODE_NIGHT_YES
                else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )
    }

    @JvmStatic
    fun setTheme(context: Context, theme: String) {
        // apply saves in the background; the mode switches without waiting for the write.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, theme).apply()
        applyTheme(context, theme)
    }
}
