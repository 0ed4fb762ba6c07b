// Stand-in for Google Mobile Ads internals: a view-attached ad component (o: attach to a view).
package com.google.android.gms.ads.internal;

import android.view.View;

public interface zzg {
    void o(View view);
    void M();
    void zzc();
}
