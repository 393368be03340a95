/*
 * Holds one feedback record that Gson reads from JSON and Android passes as a Parcelable. Only the
 * two timestamps use snake_case keys, and picStr is the only nullable field.
 */
package com.qz.rf.sketch.base.data.response

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Parcelize
data class FeedbackBean (
    val id: Int = 0,
    var uid: Int = 0,
    var content: String = "",
    var picStr: List<String>? = null,
    var email: String = "",
    var status: Int = 0,
    @SerializedName("create_time")
    val createTime: String = "",
    @SerializedName("update_time")
    val updateTime: String = "",
): Parcelable
