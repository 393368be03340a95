package com.qz.rf.sketch.base.data.response

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Titled section whose shortData holds its DramaInfo entries, empty by default.
 */
data class DiscoverPartitionBean(
    @JsonName("title")
    var title: String = "",
    @JsonName("icon")
    var icon: String = "",
    @JsonName("short_data")
    var shortData: List<DramaInfo> = emptyList()

)
