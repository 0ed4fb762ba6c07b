// Stand-in for Google Mobile Ads (play-services-ads): native ad options (d = video options, e = media aspect ratio).
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

public final class NativeAdOptions {
    public NativeAdOptions(Builder builder) {}

    public static final class Builder {
        public VideoOptions d;
        public int e;
    }
}
