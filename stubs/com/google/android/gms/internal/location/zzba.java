// Stand-in for Play services location internals: a location request (j = the client's attribution tag).
package com.google.android.gms.internal.location;

public final class zzba {
    public String j;
}
