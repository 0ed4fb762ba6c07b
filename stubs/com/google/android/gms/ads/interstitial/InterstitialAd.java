// Stand-in for Google Mobile Ads (play-services-ads): an interstitial; load answers on the main looper, show() reports shown then dismissed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.StandIn;

/**
 * Unlike the library, load fetches nothing and ignores the request, and show draws nothing, only
 * reporting shown, impression and dismissed callbacks.
 */
public class InterstitialAd {
    public final String adUnitId;
    private FullScreenContentCallback callback;

    InterstitialAd(String adUnitId) { this.adUnitId = adUnitId; }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        StandIn.post(() -> {
            if (StandIn.failLoads) loadCallback.onAdFailedToLoad(StandIn.noFill());
            else loadCallback.onAdLoaded(new InterstitialAd(adUnitId));
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.callback = callback; }

    public void c(FullScreenContentCallback callback) { setFullScreenContentCallback(callback); }

    public void show(Activity activity) { StandIn.showFullScreen(() -> callback); }
}
