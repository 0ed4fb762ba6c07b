// Stand-in for the Play Billing library: a purchase: its JSON a, signature b and parsed JSON c.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public final String a;
    public final String b;
    public final JSONObject c;

    public Purchase(String originalJson, String signature) throws JSONException {
        a = originalJson;
        b = signature;
        c = new JSONObject(originalJson);
    }
}
