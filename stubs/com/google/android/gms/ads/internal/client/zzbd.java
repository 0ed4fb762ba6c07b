// Stand-in for Google Mobile Ads internals: the flag store (d.c.a(flag) gives a flag's value).
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.D1_2;

public final class zzbd {
    public static final zzbd d = new zzbd();
    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(D1_2 flag) {
            return flag.a;
        }
    }
}
