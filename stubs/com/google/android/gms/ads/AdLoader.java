// Stand-in for Google Mobile Ads (play-services-ads): loads a native ad: answers on the main looper with a plain ad, or a failure when StandIn.failLoads.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.internal.ads.zzbsh;

public final class AdLoader {
    private final Builder builder;

    AdLoader(Builder builder) { this.builder = builder; }

    /**
     * The request is never read; its contents change nothing, unlike the SDK.
     */
    public void loadAd(AdRequest request) {
        StandIn.post(() -> {
            if (StandIn.failLoads) {
                if (builder.listener != null) builder.listener.onAdFailedToLoad(StandIn.noFill());
            } else if (builder.nativeListener != null) {
                builder.nativeListener.onNativeAdLoaded(new zzbsh(builder.adUnitId));
            }
        });
    }

    public void a(AdRequest request) { loadAd(request); }

    public static final class Builder {
        final String adUnitId;
        NativeAd.OnNativeAdLoadedListener nativeListener;
        AdListener listener;

        public Builder(Context context, String adUnitId) { this.adUnitId = adUnitId; }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener l) { nativeListener = l; return this; }
        public Builder withAdListener(AdListener l) { listener = l; return this; }
        /**
         * Options are dropped, unlike the SDK, which applies them to loaded ads.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) { return this; }
        public AdLoader build() { return new AdLoader(this); }

        public Builder b(NativeAd.OnNativeAdLoadedListener l) { return forNativeAd(l); }
        public Builder c(AdListener l) { return withAdListener(l); }
        public Builder d(NativeAdOptions options) { return withNativeAdOptions(options); }
        public AdLoader a() { return build(); }
    }
}
