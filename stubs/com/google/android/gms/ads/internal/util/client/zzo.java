// Stand-in for Google Mobile Ads internals: the ads client log.
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public final class zzo {
    public static void d(String message) { Log.d("Ads", message); }
    public static void g(String message) { Log.w("Ads", message); }
    public static void e(String message, Throwable error) { Log.e("Ads", message, error); }
}
