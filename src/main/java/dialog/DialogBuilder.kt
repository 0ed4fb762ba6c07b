package dialog

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.b_2

/**
 * Builds an AppCompat alert dialog from its parameters (title, icon, message, view, positive
 * button, cancelable), which callers fill in directly.
 */
open class DialogBuilder(val context: Context) {
    @JvmField
    val params: b_2 = b_2(context)

    fun setPositiveButton(text: CharSequence, listener: DialogInterface.OnClickListener?): DialogBuilder {
        params.j = text
        params.k = listener
        return this
    }

    fun create(): AlertDialog {
        val dialog = object : AlertDialog(context, 0) {}
        params.apply(dialog)
        return dialog
    }

    fun show(): AlertDialog {
        val dialog = create()
        dialog.show()
        return dialog
    }
}
