package app.telvario

import com.renviria.metalscanner.ui.telvaRio.TelvaRioActivity
import functions.Action

/** The digital view's tool-info dialog buttons (the dialog is already closed): 1 Start stays, 2 Cancel leaves the screen. */
class TelvaRioAction(private val activity: TelvaRioActivity, private val kind: Int) : Action {
    override fun invoke(): Any? {
        if (kind == 2) activity.finish()
        return Unit
    }
}
