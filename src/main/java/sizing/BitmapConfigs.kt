package sizing

import android.graphics.Bitmap
import android.os.Build

/**
 * Config.HARDWARE exists from API 26; the SDK check short-circuits before it on older systems.
 */
object BitmapConfigs {
    /** Whether the config keeps the bitmap in graphics memory only. */
    fun isHardware(config: Bitmap.Config): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.HARDWARE
}
