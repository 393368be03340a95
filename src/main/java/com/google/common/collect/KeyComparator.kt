package com.google.common.collect

import androidx.credentials.webauthn.Cbor
import java.util.Comparator
import kotlin.jvm.internal.Ref

/**
 * kind decides how context is cast: 0 and 1 treat it as a comparator of entries or Keyed values,
 * any other kind as a byte-array reference.
 */
class KeyComparator(@JvmField val context: Any, @JvmField val kind: Int) : Comparator<Any> {
    override fun compare(o1: Any?, o2: Any?): Int {
        return when (kind) {
            // Kind 0: both arguments must be Map.Entry, or the cast throws ClassCastException.
            0 -> (context as Comparator<Any?>).compare((o1 as Map.Entry<*, *>).key, (o2 as Map.Entry<*, *>).key)
            1 -> {
                // Kind 1: both arguments must implement Keyed.
                val first = o1 as Keyed
                val second = o2 as Keyed
                (context as Comparator<Any?>).compare(first.key(), second.key())
            }
            else -> {
                val byteContext = context as Ref.ObjectRef<ByteArray>
                // Other kinds: both arguments must be byte arrays holding encoded keys.
                Cbor.compareEncodedKeys(o1 as ByteArray, o2 as ByteArray)
            }
        }
    }
}
