// Stand-in for the Play Billing library: the buy request with its extra params bundle.
package com.android.billingclient.api;

import android.os.Bundle;

import java.util.concurrent.Callable;

public class p_2 implements Callable<Object> {
    private final b_2 client;
    private final String productId;
    private final String productType;

    public p_2(b_2 client, int apiVersion, String productId, String productType, Object params, Bundle extraParams) {
        this.client = client;
        this.productId = productId;
        this.productType = productType;
    }

    @Override
    public Object call() {
        return client.buyIntent(productId, productType);
    }
}
