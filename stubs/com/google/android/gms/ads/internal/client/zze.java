// Stand-in for Google Mobile Ads internals: an ad error as the loaders pass it (a = code, b = message, c = domain).
package com.google.android.gms.ads.internal.client;

public final class zze {
    public final int a;
    public final String b;
    public final String c;

    public zze(int code, String message, String domain) {
        this.a = code;
        this.b = message;
        this.c = domain;
    }
}
