// Stand-in for Google Mobile Ads (play-services-ads): an app-open ad; load answers on the main looper, show() reports shown then dismissed.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.StandIn;

/**
 * Unlike Google Mobile Ads, nothing is fetched or drawn: load ignores context and request and
 * succeeds unless failLoads is set, and show ignores the activity, only firing callbacks.
 */
public class AppOpenAd {
    public final String adUnitId;
    private FullScreenContentCallback callback;

    AppOpenAd(String adUnitId) { this.adUnitId = adUnitId; }

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback loadCallback) {
        StandIn.post(() -> {
            if (StandIn.failLoads) loadCallback.onAdFailedToLoad(StandIn.noFill());
            else loadCallback.onAdLoaded(new AppOpenAd(adUnitId));
        });
    }

    public static void b(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback loadCallback) {
        load(context, adUnitId, request, loadCallback);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.callback = callback; }

    public void c(FullScreenContentCallback callback) { setFullScreenContentCallback(callback); }

    public void show(Activity activity) { StandIn.showFullScreen(() -> callback); }

    public void d(Activity activity) { show(activity); }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {}
        public void onAdFailedToLoad(LoadAdError error) {}
    }
}
