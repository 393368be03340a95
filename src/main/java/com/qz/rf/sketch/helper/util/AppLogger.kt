package com.qz.rf.sketch.helper.util

import android.util.Log

/** App logger; [level] takes android.util.Log's priorities. Nothing is written while disabled. */
object AppLogger {
    /**
     * Volatile, so turning logging off on one thread takes effect on every other thread.
     */
    @Volatile
    var enabled = true

    fun log(tag: String?, level: Int, message: String) {
        if (enabled) Log.println(level, tag ?: "App", message)
    }

    fun log(message: String) = log(null, Log.DEBUG, message)

    fun e(message: String) = log(null, Log.ERROR, message)
}
