/*
 * Turns native ad callbacks into analytics events named Native_<name>_<event>. On a failed load it
 * resets its NativeAdLoader owner's canLoad and nativeAd fields, then either starts one retry
 * through the owner or tells the owner's adCallback. The other fields are kept only so that retry
 * can repeat the original loadNativeAd arguments.
 */
package ads.nativead;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import analytics.AnalyticsLogger;

import listeners.AdCallback;

public final class NativeAdListener extends AdListener {
    public final String name;
    public final Activity activity;
    public final boolean shouldLoad;
    public final String adUnitId;
    public final boolean retryOnFailure;
    public final NativeAdLoader owner;

    public NativeAdListener(NativeAdLoader owner, String name, Activity activity, boolean retryOnFailure, boolean shouldLoad, String adUnitId) {
        this.owner = owner;
        this.name = name;
        this.activity = activity;
        this.retryOnFailure = retryOnFailure;
        this.shouldLoad = shouldLoad;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onAdClicked() {
        // Event names are built as written, case included: name Home gives Native_Home_clicked
        // here but Native_Home_Closed below.
        AnalyticsLogger.logEvent("Native_" + this.name + "_clicked");
    }

    @Override
    public final void onAdClosed() {
        AnalyticsLogger.logEvent("Native_" + this.name + "_Closed");
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // The owner is reset before the retry call below, so the retry starts with canLoad true
        // and no ad from the failed attempt.
        this.owner.canLoad = true;
        this.owner.nativeAd = null;
        AnalyticsLogger.logEvent("Native_" + this.name + "_failed");
        if (this.retryOnFailure) {
            // Retry once, without further retries.
            this.owner.loadNativeAd(this.activity, this.shouldLoad, this.adUnitId, false, this.name);
            // The first failure is not reported to adCallback; only the retry's outcome reaches it.
            return;
        }
        // adCallback may be null, and then the failure is only logged.
        AdCallback adCallback = this.owner.adCallback;
        if (adCallback != null) {
            adCallback.onAdFailed();
        }
    }

    @Override
    public final void onAdImpression() {
        // The superclass call runs first, then the impression is logged.
        super.onAdImpression();
        AnalyticsLogger.logEvent("Native_" + this.name + "_Impr");
    }

    @Override
    public final void onAdSwipeGestureClicked() {
        super.onAdSwipeGestureClicked();
        AnalyticsLogger.logEvent("Native_" + this.name + "_SwipeGestureClicked");
    }
}
