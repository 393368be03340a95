/*
 * Holds backend system settings for Gson and Parcelable use. A field that is not set keeps its
 * default: 60 for the play report interval and 0 for enableDigitalUnion.
 */
package com.qz.rf.sketch.base.data.response

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Parcelize
data class SystemConfig(
    @SerializedName("play_report_interval")
    val playReportInterval: Int = 60,//上报时间
    @SerializedName("is_shu_meng")
    val enableDigitalUnion: Int = 0,
) : Parcelable
