package ads.nativead;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import analytics.AnalyticsLogger;

import listeners.AdCallback;

/**
 * Listener for one native ad load. A failure resets the owner's load state and, when
 * retryOnFailure is set, starts one more load.
 */
public final class NativeAdListener extends AdListener {
    public final String adUnitId;
    public final Activity activity;
    public final boolean layoutFlag;
    public final String placement;
    public final boolean retryOnFailure;
    public final NativeAdLoader owner;

    public NativeAdListener(NativeAdLoader owner, String adUnitId, Activity activity, boolean retryOnFailure, boolean layoutFlag, String placement) {
        this.owner = owner;
        this.adUnitId = adUnitId;
        this.activity = activity;
        this.retryOnFailure = retryOnFailure;
        this.layoutFlag = layoutFlag;
        this.placement = placement;
    }

    @Override
    public final void onAdClicked() {
        AnalyticsLogger.logEvent("Native_" + this.adUnitId + "_clicked");
    }

    @Override
    public final void onAdClosed() {
        AnalyticsLogger.logEvent("Native_" + this.adUnitId + "_Closed");
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // The owner's state is cleared before the retry so the new load, or a later caller, starts
        // from an empty slot.
        this.owner.canLoad = true;
        this.owner.nativeAd = null;
        AnalyticsLogger.logEvent("Native_" + this.adUnitId + "_failed");
        if (this.retryOnFailure) {
            Activity currentActivity = this.activity;
            String unitId = this.adUnitId;
            // Retry once, without further retries.
            this.owner.loadNativeAd(currentActivity, this.layoutFlag, this.placement, false, unitId);
            // The first failure is not reported to adConfig; only the retry's outcome reaches it.
            return;
        }
        // adConfig may be null, and then the failure is only logged.
        AdCallback adCallback = this.owner.adConfig;
        if (adCallback != null) {
            adCallback.onAdFailed();
        }
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        AnalyticsLogger.logEvent("Native_" + this.adUnitId + "_Impr");
    }

    @Override
    public final void onAdSwipeGestureClicked() {
        super.onAdSwipeGestureClicked();
        AnalyticsLogger.logEvent("Native_" + this.adUnitId + "_SwipeGestureClicked");
    }
}
