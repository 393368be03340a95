package imageutil

/** Whether hardware bitmaps are turned off for the whole app; they are not. */
object HardwareBitmapSupport {
    /**
     * False, so other checks decide whether a bitmap is hardware.
     */
    val hardwareDisabled = false
}
