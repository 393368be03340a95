package com.qz.rf.sketch.base.data.response

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName as b

/**
 * All fields default, so an empty config has id 0 and blank strings.
 */
@Parcelize
data class LanguageConfig(
    @b("id")
    val id: Int = 0,
    @b("name")
    val name: String = "",
    @b("shrink")
    val shrink: String = "",
): Parcelable
