package handlers

import android.content.DialogInterface
import android.hardware.Sensor

/** The calibration help dialog's button (kind: the screen that showed it): closes the dialog. */
class AccuracyDialogListener(val sensor: Sensor, val accuracy: Int, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
