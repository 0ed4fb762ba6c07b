// Stand-in for Google Play services cloud messaging's shortened interface zzb: told when its work is done.
package com.google.android.gms.internal.cloudmessaging;

public interface zzb {
    void d();
}
