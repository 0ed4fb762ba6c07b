// Stand-in for Google Play services measurement's shortened class v: sets a decode's colour space (API 26 and up).
package com.google.android.gms.measurement.internal;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

public final class v_2 {
    public static void q(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }
}
