package consent

import android.app.Activity
import android.view.View
import app.ui.CommonUtils
import functions.Action

/** A dialog button: closes the dialog, then runs its action (kind 0 allow, 1 deny). */
class ActionClickListener(private val activity: Activity, private val action: Action, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        CommonUtils.dismissDialog(activity)
        action.invoke()
    }
}
