package navigation

import androidx.activity.OnBackPressedCallback
import app.base.BaseActivity

/** Hands the back button to the screen's back handler. */
class BackPressHandler(private val activity: BaseActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.handleBackPressed()
    }
}
