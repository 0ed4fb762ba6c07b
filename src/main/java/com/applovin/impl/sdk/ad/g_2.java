// Stand-in for the AppLovin SDK: the short name of a version extractor (a value read from a context).
package com.applovin.impl.sdk.ad;

import android.content.Context;

public interface g_2 {
    String a(Context context);
}
