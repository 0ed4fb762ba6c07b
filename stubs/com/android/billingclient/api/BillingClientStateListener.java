// Stand-in for the Play Billing library: hears when the client's connection is set up or lost.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(f_2 billingResult);

    void onBillingServiceDisconnected();
}
