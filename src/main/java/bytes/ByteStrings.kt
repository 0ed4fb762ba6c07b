/*
 * Wraps a byte array so it can be hashed with MessageDigest or written as lowercase hex.
 */
package bytes

import java.security.MessageDigest

/** Immutable bytes: their digest and hex form. */
class ByteStrings(private val data: ByteArray) {
    /**
     * An unknown algorithm name throws NoSuchAlgorithmException.
     */
    fun digest(algorithm: String): ByteStrings = ByteStrings(MessageDigest.getInstance(algorithm).digest(data))

    /**
     * The 0xff mask keeps a negative byte as two digits, so -1 becomes ff.
     */
    fun hex(): String = data.joinToString("") { "%02x".format(it.toInt() and 0xff) }

    companion object {
        @JvmStatic
        fun encodeUtf8(text: String): ByteStrings = ByteStrings(text.toByteArray(Charsets.UTF_8))
    }
}
