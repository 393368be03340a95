/*
 * Singleton function object that returns a new Handler on the main looper each time it is invoked.
 */
package com.qz.rf.sketch.helper.base

import android.os.Handler
import android.os.Looper

/**
 * PackageName com.qz.rf.sketch.helper.base
 */
class FragmentVisibilityDelegateHandler private constructor() : () -> Handler {

    override fun invoke(): Handler = Handler(Looper.getMainLooper())

    companion object {
        val instance = FragmentVisibilityDelegateHandler()
    }

}
