// Stand-in for Google Mobile Ads (play-services-ads): video options of a native ad.
package com.google.android.gms.ads;

public final class VideoOptions {
    public VideoOptions(Builder builder) {}

    public static final class Builder {}
}
