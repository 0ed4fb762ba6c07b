package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/** Short name for AppCompat's AlertController.AlertParams: the texts, icon, view and button of an alert dialog. */
public class b_2 {
    public final Context a;
    /** icon resource id */
    public int c;
    /** title */
    public CharSequence e;
    /** message */
    public CharSequence g;
    /** positive button text and listener */
    public CharSequence j;
    public DialogInterface.OnClickListener k;
    /** cancelable */
    public boolean l = true;
    /** custom view */
    public View p;

    public b_2(Context context) {
        a = context;
    }

    /** Puts these parameters on dialog, as AlertParams.apply does. */
    public void apply(AlertDialog dialog) {
        if (e != null) dialog.setTitle(e);
        if (c != 0) dialog.setIcon(c);
        if (g != null) dialog.setMessage(g);
        if (p != null) dialog.setView(p);
        if (j != null) dialog.setButton(DialogInterface.BUTTON_POSITIVE, j, k);
        dialog.setCancelable(l);
    }
}
