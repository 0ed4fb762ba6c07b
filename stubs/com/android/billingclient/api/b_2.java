// Stand-in for the Play Billing library: the billing client; no store answers here, so it connects and answers unpaid.
package com.android.billingclient.api;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import pending.PendingPurchasesConfig;

public class b_2 {
    static final String PURCHASES_UPDATED = "com.android.vending.billing.PURCHASES_UPDATED";

    /** Test hook, for tests only: the purchase that the next purchase flow hands back (else the user cancels). */
    public static Purchase testPurchase;
    /** Test hook, for tests only: formatted prices by product id (else product details carry no price). */
    public static final Map<String, String> testPrices = new HashMap<>();
    /** What the store holds for this user: {product type, purchase}; only a test's purchase lands here. */
    public static final List<Object[]> owned = new ArrayList<>();
    static String flowType;

    public final String b = "7.0.0";
    public final Handler c = new Handler(Looper.getMainLooper());
    public final Updates d;
    public final Context e;
    /** Features of the store: subscriptions, extra params, acknowledge, offer tokens, package name, multi-item, product details, alternative billing. */
    public boolean i, k, l, m, n, o, p, u;
    private boolean connected;

    public b_2(PendingPurchasesConfig pendingPurchases, Context context, k_2 listener) {
        e = context.getApplicationContext();
        d = new Updates(listener);
    }

    public boolean d() {
        return connected;
    }

    /** Starts the connection; the listener hears of it on the main thread. */
    public void c(BillingClientStateListener listener) {
        if (!connected) {
            IntentFilter filter = new IntentFilter(PURCHASES_UPDATED);
            if (Build.VERSION.SDK_INT >= 33) e.registerReceiver(d, filter, Context.RECEIVER_NOT_EXPORTED);
            else e.registerReceiver(d, filter);
        }
        c.post(() -> {
            connected = true;
            i = k = l = m = n = o = p = true;
            listener.onBillingSetupFinished(u_2.i);
        });
    }

    public Handler e() {
        return c;
    }

    /** Hands a failed launch's result to the purchases listener. */
    public void f(f_2 result) {
        c.post(() -> d.b.a(result, null));
    }

    public f_2 g() {
        return connected ? u_2.j : u_2.q;
    }

    /** Runs a request to the store; here on the calling thread, so it never times out. */
    public Future<?> h(Callable<?> request, long timeoutMillis, Runnable onTimeout, Handler handler) {
        FutureTask<?> task = new FutureTask<>(request);
        task.run();
        return task;
    }

    public void i(Object logEntry) {
        Log.d("BillingClient", String.valueOf(logEntry));
    }

    /** The purchases of one product type that the store holds for this user. */
    public void queryPurchasesAsync(String productType, k_2 listener) {
        if (!connected) {
            listener.a(u_2.j, new ArrayList<>());
            return;
        }
        List<Purchase> result = new ArrayList<>();
        for (Object[] entry : owned) if (productType.equals(entry[0])) result.add((Purchase) entry[1]);
        listener.a(u_2.i, result);
    }

    /** The store's reply to a buy request: the intent of its purchase screen. */
    Bundle buyIntent(String productId, String productType) {
        flowType = productType;
        Intent screen = new Intent(e, ProxyBillingActivity.class).putExtra("productId", productId);
        Bundle reply = new Bundle();
        reply.putInt("RESPONSE_CODE", 0);
        reply.putParcelable("BUY_INTENT", PendingIntent.getActivity(e, 0, screen, PendingIntent.FLAG_IMMUTABLE));
        return reply;
    }

    /** Receives the purchase screen's answer and hands it to the purchases listener b. */
    public static class Updates extends BroadcastReceiver {
        public final k_2 b;

        Updates(k_2 listener) {
            b = listener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            int code = intent.getIntExtra("RESPONSE_CODE", 6);
            List<Purchase> purchases = null;
            String json = intent.getStringExtra("INAPP_PURCHASE_DATA");
            if (json != null) {
                purchases = new ArrayList<>();
                try {
                    purchases.add(new Purchase(json, intent.getStringExtra("INAPP_DATA_SIGNATURE")));
                } catch (org.json.JSONException ex) {
                    code = 6;
                }
            }
            b.a(u_2.a(code, intent.getStringExtra("DEBUG_MESSAGE")), code == 0 ? purchases : null);
        }
    }
}
