// Stand-in for Google Mobile Ads (play-services-ads): an ad error (a = code, b = message, c = domain).
package com.google.android.gms.ads;

public class AdError {
    public final int a;
    public final String b;
    public final String c;

    public AdError(int code, String message, String domain) {
        this.a = code;
        this.b = message;
        this.c = domain;
    }
}
