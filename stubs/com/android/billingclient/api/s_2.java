// Stand-in for the Play Billing library: the client's log entry for a failed request.
package com.android.billingclient.api;

public final class s_2 {
    public static String a(int reason, int operation, f_2 result) {
        return "reason " + reason + ", operation " + operation + ": " + result.a + " " + result.b;
    }
}
