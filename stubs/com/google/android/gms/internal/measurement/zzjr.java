// Stand-in for Google Play services measurement's protobuf writer zzjr: the size of a varint.
package com.google.android.gms.internal.measurement;

public final class zzjr {
    /** Bytes that the value takes as an unsigned varint. */
    public static int g(int value) {
        int size = 1;
        while ((value & ~0x7F) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }
}
