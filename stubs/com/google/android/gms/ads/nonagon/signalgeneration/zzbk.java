// Stand-in for Google Mobile Ads internals: a signal request (a = signal, b/c = request JSON, f = extras).
package com.google.android.gms.ads.nonagon.signalgeneration;

import android.os.Bundle;

public final class zzbk {
    public String a;
    public String b;
    public String c;
    public Bundle f;
}
