// Stand-in for Google Mobile Ads internals: the ads log (b = its level).
package com.google.android.gms.ads.internal.util;

import android.util.Log;

public final class zze {
    public static final int b = Log.WARN;

    public static void l(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
