/*
 * Shows native ads in a LinearLayout and preloads them per ad unit id. Both entry points first
 * check consent and executor readiness. loadAd then inflates an ad already in the static nativeAds
 * map at once, and otherwise starts an AdLoader whose NativeAdCallback receives the result.
 * preloadAd starts a load only when no ad is cached and keeps its AdLoader in loaders. The two
 * maps are static, shared by every caller and keyed by ad unit id.
 */
package ads.nativead;

import app.databinding.NativeAdBinding;
import app.databinding.AdItemBinding;

import dispatch.IdCallback;

import binding.AdViewBinding;

import adsupport.AppExecutors;
import adsupport.ConsentChecker;
import adsupport.NativeAdViewPopulator;

import adloading.NativeAdCallback;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.LinkedHashMap;

public abstract class NativeAdManager {
    public static final LinkedHashMap nativeAds = new LinkedHashMap();
    public static final LinkedHashMap loaders = new LinkedHashMap();

    public static void inflateAd(Activity activity, LinearLayout linearLayout, NativeAd nativeAd, boolean isNativeAd) {
        AdViewBinding adItemBinding;
        // isNativeAd picks between the two layouts; the same flag is passed on to
        // NativeAdViewPopulator.
        if (isNativeAd) {
            adItemBinding = NativeAdBinding.inflate(LayoutInflater.from(activity), linearLayout);
        } else {
            adItemBinding = AdItemBinding.inflate(LayoutInflater.from(activity), linearLayout);
        }
        try {
            // A view that already has a parent cannot be added to another ViewGroup, so any
            // existing parent is emptied first; failures here are ignored.
            ViewParent parent = adItemBinding.getRoot().getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeAllViews();
            }
        } catch (Exception unused) {
        }
        NativeAdViewPopulator.populate(nativeAd, adItemBinding, isNativeAd);
        linearLayout.setVisibility(View.VISIBLE);
        try {
            // Clearing the container before adding keeps only one ad in it, replacing any earlier
            // one.
            linearLayout.removeAllViews();
        } catch (Exception unused2) {
        }
        linearLayout.addView(adItemBinding.getRoot());
    }

    public static void loadAd(Activity activity, String adUnitId, LinearLayout adContainer, boolean isNativeAd, ConsentChecker consentChecker, AppExecutors appExecutors) {
        // When ads are restricted or executors are not ready, the container is hidden with GONE so
        // it takes no layout space, and no request is made.
        if (consentChecker.isRestricted() || !appExecutors.isReady()) {
            adContainer.setVisibility(View.GONE);
            return;
        }
        adContainer.setVisibility(View.VISIBLE);
        NativeAd preloadedAd = (NativeAd) nativeAds.get(adUnitId);
        // A preloaded ad is shown without being removed from nativeAds, so later calls for the
        // same unit reuse it.
        if (preloadedAd != null) {
            inflateAd(activity, adContainer, preloadedAd, isNativeAd);
            return;
        }
        AdLoader.Builder builder = new AdLoader.Builder(activity, adUnitId);
        builder.forNativeAd(new NativeAdCallback(activity, adContainer, isNativeAd, adUnitId));
        builder.withAdListener(new AdLoadFailureLogger(adUnitId, 0));
        builder.withNativeAdOptions(new NativeAdOptions(new NativeAdOptions.Builder()));
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest(new AdRequest.Builder()));
    }

    public static void preloadAd(Activity activity, String adUnitId, ConsentChecker consentChecker, AppExecutors appExecutors) {
        if (consentChecker.isRestricted() || !appExecutors.isReady()) {
            return;
        }
        // While nativeAds has no entry for this unit, each call starts another load and replaces
        // the loaders entry.
        if (nativeAds.get(adUnitId) == null) {
            // The stored loader holds the application, not the activity, so a finished screen is not kept.
            AdLoader.Builder builder = new AdLoader.Builder(activity.getApplicationContext(), adUnitId);
            builder.forNativeAd(new IdCallback(24, adUnitId));
            builder.withAdListener(new AdLoadFailureLogger(adUnitId, 1));
            builder.withNativeAdOptions(new NativeAdOptions(new NativeAdOptions.Builder()));
            AdLoader adLoader = builder.build();
            loaders.put(adUnitId, adLoader);
            adLoader.loadAd(new AdRequest(new AdRequest.Builder()));
        }
    }

    // Names the screens call loadAd and preloadAd by
    public static void showNativeAd(Activity activity, String adUnitId, LinearLayout adContainer, boolean isNativeAd, ConsentChecker consentChecker, AppExecutors appExecutors) {
        loadAd(activity, adUnitId, adContainer, isNativeAd, consentChecker, appExecutors);
    }

    public static void preloadNativeAd(Activity activity, String adUnitId, ConsentChecker consentChecker, AppExecutors appExecutors) {
        preloadAd(activity, adUnitId, consentChecker, appExecutors);
    }
}
