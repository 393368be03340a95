/*
 * Carries one discover-page response of banners, partitions and recommended dramas, and answers
 * PagedResult's paging queries from it.
 */
package com.qz.rf.sketch.base.data.response

import com.google.gson.annotations.SerializedName
import paging.PagedResult

data class DiscoverBean(
    var refresh: Boolean = false,
    @SerializedName("banner")
    var banner: List<DiscoverBannerBean> = emptyList(),
    @SerializedName("partition")
    var partition: List<DiscoverPartitionBean> = emptyList(),
    @SerializedName("recommend")
    var recommend: List<DramaInfo> = emptyList()
) : PagedResult() {
    override fun getPageData(): List<Any> {
        return emptyList()
    }

    override fun hasMore(): Boolean {
        // Paging continues only while the latest response still returns recommendations, so an
        // empty recommend list stops it even if banners or partitions arrived.
        return recommend.isNotEmpty()
    }

    override fun isRefresh(): Boolean {
        return refresh
    }

    fun isEmpty(): Boolean {
        return (banner.isEmpty() && partition.isEmpty() && recommend.isEmpty())
    }
}
