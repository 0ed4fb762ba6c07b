// Stand-in for Google Mobile Ads (play-services-ads): events of a native ad load.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {}
    public void onAdClosed() {}
    public void onAdFailedToLoad(LoadAdError loadAdError) {}
    public void onAdImpression() {}
    public void onAdSwipeGestureClicked() {}
}
