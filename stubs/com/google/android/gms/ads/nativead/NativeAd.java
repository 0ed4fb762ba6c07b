// Stand-in for Google Mobile Ads (play-services-ads): a native ad: the texts a layout binds.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public abstract String getHeadline();
    public abstract String getBody();
    public abstract String getCallToAction();
    public abstract void destroy();

    public void a() { destroy(); }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
