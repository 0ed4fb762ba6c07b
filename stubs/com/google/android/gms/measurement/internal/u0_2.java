// Stand-in for Google Play services measurement's shortened class u0: a debug logger and a holder of a location request's parts.
package com.google.android.gms.measurement.internal;

import android.util.Log;

public final class u0_2 {
    public final int kind;
    public final Object a;
    public final Object b;
    public final Object c;
    public final boolean d;

    public u0_2(int kind, Object a, Object b, Object c, boolean d) {
        this.kind = kind;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    /** Logs the formatted message when debug logging is on for the tag. */
    public static void s(String format, Object... args) {
        if (Log.isLoggable("SplitCompat", Log.DEBUG)) {
            Log.d("SplitCompat", String.format(format, args));
        }
    }
}
