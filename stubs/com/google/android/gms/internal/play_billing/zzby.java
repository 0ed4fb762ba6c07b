// Stand-in for the Play Billing library: its protobuf size helper.
package com.google.android.gms.internal.play_billing;

public final class zzby {
    /** Bytes that the value takes as an unsigned varint. */
    public static int b(int value) {
        int size = 1;
        while ((value & ~0x7F) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }
}
