package androidx.appcompat.app;

import android.content.Context;

/** Short name for AppCompat's AlertDialog. */
public class f_2 extends AlertDialog {
    public f_2(Context context) {
        super(context, 0);
    }
}
