package dialogs

import android.app.Activity
import android.content.DialogInterface

/** The no-sensor dialog's Exit button: closes the app. */
class ExitClickListener(private val activity: Activity, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        activity.finishAffinity()
    }
}
