/*
 * Holds one page of search results: the dramas found plus pageSize.
 */
package com.qz.rf.sketch.base.data.response

import com.google.gson.annotations.SerializedName

data class SearchBean(
    @SerializedName("pageSize")
    var pageSize: Int = 0,
    @SerializedName("list")
    var list: List<DramaInfo> = emptyList()
)
