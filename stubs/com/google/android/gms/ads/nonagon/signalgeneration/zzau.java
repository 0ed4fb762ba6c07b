// Stand-in for Google Mobile Ads internals: the signal generator and its settings.
package com.google.android.gms.ads.nonagon.signalgeneration;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbym;
import com.google.android.gms.internal.ads.zzfgn;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import signals.SignalRequestInfo;

public final class zzau {
    public final AtomicBoolean C = new AtomicBoolean();
    public final AtomicInteger t = new AtomicInteger();
    public boolean p;
    public boolean q;
    public String r = "request_id";
    public String s = "request_count";
    public String v;
    public Context c;
    public final Unit u = new Unit();

    public static final class Unit {
        public String a;
    }

    /** The tracker of a signal request, when tracking is on: none here. */
    public static zzfgn j5(SignalRequestInfo info, zzbym owner) {
        return null;
    }
}
