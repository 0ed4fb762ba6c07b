package languagescreen

import android.view.View
import callbacks.LanguageClickListener
import com.renviria.metalscanner.ui.language.LanguageActivity

/**
 * Continue on the language screen (kind 1): stores the picked language (the stored one if none was
 * picked), where the next screens read their locale, then moves on.
 */
class LanguageClickAction(
    private val activity: LanguageActivity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val prefs = activity.consentChecker()
        prefs.setLanguage(activity.intent.getStringExtra(LanguageClickListener.PICKED_LANGUAGE) ?: prefs.selectedLanguage())
        activity.navigateNext()
    }
}
