package imageutil

import coil.size.Size

/** Decides whether an image may be decoded into a hardware bitmap. */
abstract class HardwareBitmapService {
    /** Asked on the main thread, before the request runs. */
    abstract fun allowHardwareMainThread(size: Size): Boolean

    /** Asked on the worker thread, right before decoding. */
    abstract fun allowHardwareWorkerThread(): Boolean
}

/** Always answers [allowHardware]. */
class ImmutableHardwareBitmapService(private val allowHardware: Boolean) : HardwareBitmapService() {
    /**
     * The same answer on both threads, whatever the size.
     */
    override fun allowHardwareMainThread(size: Size) = allowHardware

    override fun allowHardwareWorkerThread() = allowHardware
}
