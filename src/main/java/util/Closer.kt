package util

import java.io.Closeable

object Closer {
    /** Closes [closeable], ignoring a checked exception; a runtime exception is rethrown. */
    fun closeQuietly(closeable: Closeable) {
        try {
            closeable.close()
        } catch (e: RuntimeException) {
            // Caught first, so the general catch below cannot swallow it.
            throw e
        } catch (_: Exception) {
        }
    }
}
