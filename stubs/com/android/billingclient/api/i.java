// Stand-in for the Play Billing library: a subscription offer: offer token a, formatted price b (null: none).
package com.android.billingclient.api;

import org.json.JSONObject;

public class i {
    public final String a;
    public final String b;

    i(JSONObject json) {
        a = json.optString("offerIdToken");
        b = json.has("formattedPrice") ? json.optString("formattedPrice") : null;
    }
}
