/*
 * Sends msg to AppLogger at Log.WARN level.
 */
package util

import android.util.Log
import com.qz.rf.sketch.helper.util.AppLogger

fun logWarn(msg: String) = AppLogger.log(null, Log.WARN, msg)
