// Stand-in for the AppLovin SDK's shortened logger n: writes to logcat.
package com.applovin.impl.sdk;

import android.util.Log;

public final class n_2 {
    public void a(String tag, String message) {
        Log.d(tag, message);
    }
}
