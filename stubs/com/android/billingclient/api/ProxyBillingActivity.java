// Stand-in for the Play Billing library: the store's purchase screen. No store is here: the user cancels (unpaid),
// unless a test set b_2.testPurchase, which is then bought.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent answer = new Intent(b_2.PURCHASES_UPDATED).setPackage(getPackageName());
        Purchase purchase = b_2.testPurchase;
        if (purchase == null) {
            answer.putExtra("RESPONSE_CODE", 1).putExtra("DEBUG_MESSAGE", "User canceled");
        } else {
            b_2.testPurchase = null;
            b_2.owned.add(new Object[] {b_2.flowType, purchase});
            answer.putExtra("RESPONSE_CODE", 0).putExtra("INAPP_PURCHASE_DATA", purchase.a)
                    .putExtra("INAPP_DATA_SIGNATURE", purchase.b);
        }
        sendBroadcast(answer);
        finish();
    }
}
