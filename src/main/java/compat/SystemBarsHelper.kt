/*
 * Shows or hides the system bars through the window's insets controller. The API 35 entry only
 * calls the API 30 one.
 */
package compat

import android.os.Build
import android.view.Window
import android.view.WindowInsets
import androidx.annotation.RequiresApi

/** Shows or hides the status and navigation bars on newer platforms. */
object SystemBarsHelper {
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.VANILLA_ICE_CREAM)
    fun setVisibleApi35(window: Window, visible: Boolean) = setVisibleApi30(window, visible)

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.R)
    fun setVisibleApi30(window: Window, visible: Boolean) {
        // With visible false, the window stops fitting system windows and the bars are hidden;
        // true reverses both.
        window.setDecorFitsSystemWindows(visible)
        // Without an insets controller, only the fitting flag changes.
        val controller = window.insetsController ?: return
        if (visible) controller.show(WindowInsets.Type.systemBars()) else controller.hide(WindowInsets.Type.systemBars())
    }
}
