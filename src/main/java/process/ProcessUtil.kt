package process

import android.app.Application
import android.os.Build

/**
 * Returns null below API 28, so callers must handle the absent name.
 */
object ProcessUtil {
    /** The current process's name, or null below API 28, which cannot tell it this way. */
    fun getProcessName(): String? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Application.getProcessName() else null
}
