/*
 * Click handler that closes the dialog it was clicked in and does nothing when the dialog is null.
 */
package ui.settings.listeners;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
