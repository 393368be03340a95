package com.qz.rf.sketch.base.data.response

/**
 * One page of a list: offset 0 marks the first page of a refresh, over marks the last page.
 */
data class ApiPagerResponse<T>(
    var datas: List<T>,
    var curPage: Int,
    var offset: Int,
    var over: Boolean,
    var pageCount: Int,
    var size: Int,
    var total: Int
) {
    val isRefresh: Boolean
        get() = offset == 0

    fun isEmpty(): Boolean = datas.isEmpty()

    /**
     * True until a page comes marked over, whatever curPage and pageCount say.
     */
    fun hasMore(): Boolean = !over
}
