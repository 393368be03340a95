package com.qz.rf.sketch.helper.ext

import android.graphics.drawable.Drawable
import android.os.Looper
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.qz.rf.sketch.helper.base.AppContextHolder

/**
 * Strings and drawables read from the application's resources, for code that has no context at
 * hand.
 */
object ResourceExt {
    /**
     * The string, formatted with args when there are any; without args it is returned as written,
     * so a lone % stays as it is.
     */
    fun getString(@StringRes id: Int, vararg args: Any?): String {
        val context = AppContextHolder.getAppContext()
        return if (args.isEmpty()) context.getString(id) else context.getString(id, *args)
    }

    /**
     * Null only where ContextCompat returns null; an unknown id throws
     * Resources.NotFoundException.
     */
    fun getDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(AppContextHolder.getAppContext(), id)
}

/**
 * Passes no format args, so the string comes back exactly as written in the resources.
 */
fun Int.toResString(): String = ResourceExt.getString(this)

fun Int.toDrawable(): Drawable? = ResourceExt.getDrawable(this)

/**
 * Throws IllegalStateException when called off the main thread.
 */
fun assertMainThread() {
    // Looper.myLooper() is null on a thread that has no looper, and that case fails the check too.
    check(Looper.myLooper() == Looper.getMainLooper()) { "Not on the main thread: ${Thread.currentThread().name}" }
}
