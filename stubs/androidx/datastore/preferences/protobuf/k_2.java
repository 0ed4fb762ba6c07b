// Stand-in for androidx.datastore's protobuf CodedOutputStream size helpers (shortened k): y = tag size, z = varint size.
package androidx.datastore.preferences.protobuf;

public final class k_2 {
    /** Bytes of the tag of field number fieldNumber. */
    public static int y(int fieldNumber) {
        return z(fieldNumber << 3);
    }

    /** Bytes that the value takes as an unsigned varint. */
    public static int z(int value) {
        int size = 1;
        while ((value & ~0x7F) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }
}
