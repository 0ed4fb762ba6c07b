// Stand-in for Google Mobile Ads internals: the ads runtime (B): its error reporter (g) and utilities (c).
package com.google.android.gms.ads.internal;

import android.content.Context;
import android.util.Log;

public final class zzv {
    public static final zzv B = new zzv();
    public final Reporter g = new Reporter();
    public final Util c = new Util();

    public static final class Reporter {
        public void h(String where, Throwable error) { Log.e("Ads", where, error); }
        public void i(String where, Throwable error) { Log.w("Ads", where, error); }
    }

    public static final class Util {
        /** The request id of this app install for an ad unit. */
        public String y(Context context, String adUnit) {
            return (context == null ? "" : context.getPackageName()) + ":" + adUnit;
        }
    }
}
