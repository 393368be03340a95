package com.qz.rf.sketch.helper.ext

import com.google.gson.Gson

private object GsonFactory : () -> Gson {
    /**
     * Builds a new Gson on every call.
     */
    override fun invoke(): Gson = Gson()
}

/**
 * One shared Gson, built on first use.
 */
val gson: Gson by lazy(GsonFactory)
