// Short name (in the measurement package) of an API 26 helper: sets the colour space BitmapFactory decodes into.
package com.google.android.gms.measurement.internal;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

public final class v_2 {
    private v_2() {}

    public static void q(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }
}
