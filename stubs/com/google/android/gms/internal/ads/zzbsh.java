// Stand-in for Google Mobile Ads (play-services-ads): the loaded native ad (plain texts, named after its ad unit).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public class zzbsh extends NativeAd {
    public final String adUnitId;

    public zzbsh(String adUnitId) { this.adUnitId = adUnitId; }

    @Override public String getHeadline() { return "Test ad"; }
    @Override public String getBody() { return "Test ad for " + adUnitId; }
    @Override public String getCallToAction() { return "Open"; }
    @Override public void destroy() {}
}
