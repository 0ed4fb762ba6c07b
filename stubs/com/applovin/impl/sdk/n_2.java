// Stand-in for the AppLovin SDK: its logger; a(tag, message) logs a message.
package com.applovin.impl.sdk;

import android.util.Log;

public class n_2 {
    public void a(String tag, String message) {
        Log.i(tag, message);
    }
}
