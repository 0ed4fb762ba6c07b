// Stand-in for Google User Messaging Platform (UMP consent): consent is not required, ads may be requested.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** One consent state per app; updates answer "not required" on the main looper, and no form is ever shown. */
public final class UserMessagingPlatform {
    private static final Information INFORMATION = new Information();

    private UserMessagingPlatform() {}

    public static ConsentInformation getConsentInformation(Context context) { return INFORMATION; }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        post(() -> listener.onConsentFormDismissed(null));
    }

    private static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    private static final class Information implements ConsentInformation {
        private volatile boolean notRequired;

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
            post(() -> {
                notRequired = true;
                onSuccess.onConsentInfoUpdateSuccess();
            });
        }

        @Override
        public boolean canRequestAds() {
            return notRequired;
        }
    }
}
