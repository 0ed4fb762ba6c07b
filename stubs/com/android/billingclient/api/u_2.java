// Stand-in for the Play Billing library: the billing results the client answers with.
package com.android.billingclient.api;

public final class u_2 {
    public static final f_2 b = new f_2(-2, "Client does not support acknowledging purchases.");
    public static final f_2 f = new f_2(-2, "Client does not support extra params.");
    public static final f_2 g = new f_2(5, "Invalid purchase token.");
    public static final f_2 i = new f_2(0, "");
    public static final f_2 j = new f_2(-1, "Service connection is disconnected.");
    public static final f_2 k = new f_2(-3, "Timeout communicating with service.");
    public static final f_2 l = new f_2(-2, "Client does not support subscriptions.");
    public static final f_2 m = new f_2(-2, "Client does not support multi-item purchases.");
    public static final f_2 n = new f_2(-2, "Client does not support offer_id_token.");
    public static final f_2 o = new f_2(-2, "Client does not support ProductDetails.");
    public static final f_2 q = new f_2(5, "Invalid call: no purchases listener or not connected.");

    public static f_2 a(int responseCode, String debugMessage) {
        return new f_2(responseCode, debugMessage == null ? "" : debugMessage);
    }
}
