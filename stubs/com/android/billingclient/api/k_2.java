// Stand-in for the Play Billing library: the purchases listener (PurchasesUpdatedListener).
package com.android.billingclient.api;

import java.util.List;

public interface k_2 {
    void a(f_2 billingResult, List<Purchase> purchases);
}
