package callbacks

import android.app.Activity
import data.LanguageItem

/**
 * Hears a row of the language list being picked: the pick is kept in the screen's intent (so it
 * outlives a re-creation) until Continue stores it.
 */
class LanguageClickListener(
    private val kind: Int,
    private val activity: Activity
) {
    fun onLanguageClick(item: LanguageItem) {
        activity.intent.putExtra(PICKED_LANGUAGE, item.code)
    }

    companion object {
        const val PICKED_LANGUAGE = "pickedLanguage"
    }
}
