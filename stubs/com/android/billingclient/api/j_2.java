// Stand-in for the Play Billing library: product details, read from the store's JSON: b the JSON, c the id, d the type,
// f the details token, g the serialized doc id, h the subscription offers, a() the one-time offer.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class j_2 {
    public final JSONObject b;
    public final String c;
    public final String d;
    public final String f;
    public final String g;
    public final List<i> h;
    private final OneTimeOffer oneTime;

    public j_2(String json) throws JSONException {
        b = new JSONObject(json);
        c = b.optString("productId");
        d = b.optString("type");
        f = b.optString("skuDetailsToken");
        g = b.optString("serializedDocid");
        JSONArray offers = b.optJSONArray("subscriptionOfferDetails");
        h = offers == null ? null : new ArrayList<>();
        for (int n = 0; offers != null && n < offers.length(); n++) h.add(new i(offers.getJSONObject(n)));
        JSONObject offer = b.optJSONObject("oneTimePurchaseOfferDetails");
        oneTime = offer == null ? null : new OneTimeOffer(offer);
    }

    public OneTimeOffer a() {
        return oneTime;
    }

    /** A one-time offer: formatted price a (null: none), offer token b. */
    public static class OneTimeOffer {
        public final String a;
        public final String b;

        OneTimeOffer(JSONObject json) {
            a = json.has("formattedPrice") ? json.optString("formattedPrice") : null;
            b = json.optString("offerIdToken");
        }
    }
}
