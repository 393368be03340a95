/*
 * Describes one discover-page section: a title and an icon, with the dramas listed under it.
 */
package com.qz.rf.sketch.base.data.response

import com.google.gson.annotations.SerializedName

data class DiscoverPartitionBean(
    @SerializedName("title")
    var title: String = "",
    @SerializedName("icon")
    var icon: String = "",
    @SerializedName("short_data")
    var shortData: List<DramaInfo> = emptyList()

)
