/*
 * Writes one Android error log line, tagged NativeAdManager, when a native ad fails to load,
 * naming the ad unit and the error's b value.
 */
package ads.nativead;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdLoadFailureLogger extends AdListener {
    public final int type;
    public final String adUnitId;

    public AdLoadFailureLogger(String adUnitId, int type) {
        this.type = type;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // NativeAdManager passes 0 for on-screen loads, 1 for preloads; both cases log
        // identically.
        switch (type) {
            case 0:
                Log.e("NativeAdManager", "Ad failed to load: " + adUnitId + ", Error: " + loadAdError.b);
                return;
            default:
                Log.e("NativeAdManager", "Ad failed to load: " + adUnitId + ", Error: " + loadAdError.b);
                return;
        }
    }
}
