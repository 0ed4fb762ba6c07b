// Stand-in for Google Mobile Ads (play-services-ads): loads answer on the main looper; a test may set failLoads.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class StandIn {
    /** Set only by tests: every load then reports onAdFailedToLoad. */
    public static volatile boolean failLoads;

    private StandIn() {}

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.", "com.google.android.gms.ads");
    }

    /** Full-screen show: reports shown (and impression), then dismissed, reading the callback set at that time. */
    public interface CallbackSource { FullScreenContentCallback get(); }

    public static void showFullScreen(CallbackSource source) {
        post(() -> {
            FullScreenContentCallback cb = source.get();
            if (cb != null) { cb.onAdShowedFullScreenContent(); cb.onAdImpression(); }
            post(() -> {
                FullScreenContentCallback c = source.get();
                if (c != null) c.onAdDismissedFullScreenContent();
            });
        });
    }
}
