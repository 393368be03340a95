/*
 * Exposes the internal buffer of a ByteArrayOutputStream with no copy; only the first size() bytes
 * are valid, and the array may be replaced as writes grow it.
 */
package imagecache

import java.io.ByteArrayOutputStream

class ExposedByteArrayStream(size: Int) : ByteArrayOutputStream(size) {

    val buffer: ByteArray
        get() = buf

}
