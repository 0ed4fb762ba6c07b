package dialog

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.b_2
import androidx.appcompat.app.f_2

/**
 * Builds an AppCompat alert dialog from its parameters (title, icon, message, view, positive
 * button, cancelable), which callers fill in directly (params and alertParams are the same).
 */
open class DialogBuilder(val context: Context) {
    @JvmField
    val params: b_2 = b_2(context)
    val alertParams: b_2 get() = params

    fun setPositiveButton(text: CharSequence, listener: DialogInterface.OnClickListener?): DialogBuilder {
        params.j = text
        params.k = listener
        return this
    }

    fun setPositiveAction(text: CharSequence, listener: DialogInterface.OnClickListener?) = setPositiveButton(text, listener)

    fun create(): f_2 {
        val dialog = f_2(context)
        params.apply(dialog)
        return dialog
    }

    fun buildDialog(): f_2 = create()

    fun show(): f_2 {
        val dialog = create()
        dialog.show()
        return dialog
    }

    fun showDialog(): f_2 = show()
}
