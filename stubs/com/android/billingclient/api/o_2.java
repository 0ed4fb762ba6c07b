// Stand-in for the Play Billing library: a request to the store, by kind: 0 product details, 2 buy intent, 3 acknowledge.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.billing.PurchaseResponseHandler;
import query.ProductQuery;
import responses.ProductDetailsCallback;

public class o_2 implements Callable<Object> {
    private final b_2 client;
    private final Object first;
    private final Object second;
    private final int kind;

    public o_2(b_2 client, Object first, Object second, int kind) {
        this.client = client;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        if (kind == 2) return client.buyIntent((String) first, (String) second);
        // Acknowledging answers OK at once, unlike Play Billing, which sends it to the Play Store.
        if (kind == 3) {
            ((PurchaseResponseHandler) second).onAcknowledged(u_2.i);
            return null;
        }
        // The store knows every product asked for; it has a price only where a test set one.
        List<j_2> details = new ArrayList<>();
        for (Object item : ((ProductQuery) first).listHolder.productList) {
            m_2 product = (m_2) item;
            // Tokens come from the product id: sku1 gives offer-sku1 and token-sku1.
            JSONObject offer = new JSONObject().put("offerIdToken", "offer-" + product.a);
            String price = b_2.testPrices.get(product.a);
            if (price != null) offer.put("formattedPrice", price);
            JSONObject json = new JSONObject().put("productId", product.a).put("type", product.b)
                    .put("title", product.a).put("skuDetailsToken", "token-" + product.a);
            if ("subs".equals(product.b)) json.put("subscriptionOfferDetails", new JSONArray().put(offer));
            else json.put("oneTimePurchaseOfferDetails", offer);
            details.add(new j_2(json.toString()));
        }
        ((ProductDetailsCallback) second).onResult(u_2.i, details);
        return null;
    }
}
