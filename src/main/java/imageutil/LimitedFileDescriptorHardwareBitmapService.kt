package imageutil

import coil.size.Dimension
import coil.size.Size
import java.io.File

/**
 * Android 8.0 and 8.1 open a file descriptor for every hardware bitmap: small images and a process
 * with many open descriptors get software bitmaps.
 */
class LimitedFileDescriptorHardwareBitmapService : HardwareBitmapService() {
    /**
     * Each pixel side must exceed 100; 100x200 gets software, and a side with no fixed pixels does
     * not block.
     */
    override fun allowHardwareMainThread(size: Size): Boolean =
        listOf(size.width, size.height).all { it !is Dimension.Pixels || it.px > MIN_SIZE }

    /**
     * When the descriptor list cannot be read it counts as 0, so hardware is allowed.
     */
    override fun allowHardwareWorkerThread(): Boolean =
        (File("/proc/self/fd").list()?.size ?: 0) < FILE_DESCRIPTOR_LIMIT

    private companion object {
        const val MIN_SIZE = 100
        const val FILE_DESCRIPTOR_LIMIT = 800
    }
}
