/*
 * Describes one discover-page banner parsed from JSON keys: an id, a name, an image URL, labels,
 * and a jump type paired with its jump value.
 */
package com.qz.rf.sketch.base.data.response

import com.google.gson.annotations.SerializedName

data class DiscoverBannerBean(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("image_url")
    var imageUrl: String = "",
    @SerializedName("jump_type")
    var jumpType: Int = 0,
    @SerializedName("jump_value")
    var jumpValue: String = "",
    @SerializedName("label")
    var label: List<String> = emptyList()
)
