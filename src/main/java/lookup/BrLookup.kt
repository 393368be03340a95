package lookup

import android.util.SparseArray

/** The names of the helper module's BR ids; it binds no variables, so only id 0, "_all", is there. */
object BrLookup {
    /**
     * Id 0 maps to "_all", the only key.
     */
    @JvmField
    val keys = SparseArray<String>(1).apply { put(0, "_all") }
}
