// Stand-in for androidx.credentials' webauthn Cbor encoder (not served): only the order it sorts encoded map keys in.
package androidx.credentials.webauthn

object Cbor {
    /** Canonical CBOR order of two encoded map keys: the shorter one first, then byte by byte, unsigned. */
    fun compareEncodedKeys(first: ByteArray, second: ByteArray): Int {
        if (first.size != second.size) return first.size.compareTo(second.size)
        for (i in first.indices) {
            val order = (first[i].toInt() and 0xff).compareTo(second[i].toInt() and 0xff)
            if (order != 0) return order
        }
        return 0
    }
}
