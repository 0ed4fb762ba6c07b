// Stand-in for the Play Billing library: a billing result: response code a, debug message b.
package com.android.billingclient.api;

public class f_2 {
    public final int a;
    public final String b;

    public f_2(int responseCode, String debugMessage) {
        a = responseCode;
        b = debugMessage;
    }
}
