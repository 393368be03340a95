package com.qz.rf.sketch.base.data.response

import com.google.gson.annotations.SerializedName as b

/**
 * list defaults to empty rather than null, so callers can iterate without checks.
 */
data class SearchBean(
    @b("pageSize")
    var pageSize: Int = 0,
    @b("list")
    var list: List<DramaInfo> = emptyList()
)
