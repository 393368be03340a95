package com.qz.rf.sketch.base.data.response

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Banner entry; jumpType selects how jumpValue is used, defaulting to 0 and empty.
 */
data class DiscoverBannerBean(
    @JsonName("id")
    var id: Int = 0,
    @JsonName("name")
    var name: String = "",
    @JsonName("image_url")
    var imageUrl: String = "",
    @JsonName("jump_type")
    var jumpType: Int = 0,
    @JsonName("jump_value")
    var jumpValue: String = "",
    @JsonName("label")
    var label: List<String> = emptyList()
)
