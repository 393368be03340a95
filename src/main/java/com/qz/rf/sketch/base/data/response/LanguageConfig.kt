/*
 * Holds one language option from the backend (id, display name and shrink) that Gson can read and
 * Android can pass as a Parcelable.
 */
package com.qz.rf.sketch.base.data.response

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Parcelize
data class LanguageConfig(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("shrink")
    val shrink: String = "",
): Parcelable
