package com.qz.rf.sketch.helper.ext

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qz.rf.sketch.helper.util.decoration.DefaultDecoration
import com.chad.library.adapter4.BaseQuickAdapter
import com.qz.rf.sketch.base.data.response.ApiPagerResponse
import com.scwang.smart.refresh.layout.api.RefreshLayout
import event.LoadStatus
import config.AppConfig

/**
 * A linear list running in orientation (RecyclerView.VERTICAL or HORIZONTAL).
 */
fun RecyclerView.linear(orientation: Int = RecyclerView.VERTICAL) {
    // reverseLayout is false, so the first item sits at the top or the left.
    layoutManager = LinearLayoutManager(context, orientation, false)
}

/**
 * A vertical grid of spanCount columns; spanSize, when given, tells how many columns the item at a
 * position takes.
 */
fun RecyclerView.grid(spanCount: Int, spanSize: ((position: Int) -> Int)? = null) {
    layoutManager = GridLayoutManager(context, spanCount).apply {
        // Without spanSize, every item takes one column.
        if (spanSize != null) {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Each result must lie between 1 and spanCount; GridLayoutManager throws for an
                // item that asks for more spans than it has.
                override fun getSpanSize(position: Int): Int = spanSize(position)
            }
        }
    }
}

/**
 * Adds a DefaultDecoration that block configures.
 */
fun RecyclerView.divider(block: DefaultDecoration.() -> Unit) {
    addItemDecoration(DefaultDecoration().apply(block))
}

/** Calls block on each pull-to-refresh. */
fun RefreshLayout.refresh(block: () -> Unit) {
    setOnRefreshListener { block() }
}

/** Calls block each time the list asks for the next page. */
fun RefreshLayout.loadMore(block: () -> Unit) {
    setOnLoadMoreListener { block() }
}

/**
 * Shows what a failed collect request left in its load status, the way the For You feed shows a
 * failed collect.
 */
fun bindCollectEvent(data: Any?) {
    // A null data is passed on as null, not as the text "null".
    AppConfig.showToast(data?.toString())
}

/**
 * Shows a page of a paged list: a refresh replaces the items, a later page appends them, and the
 * last page ends loading more.
 */
fun <T : Any> BaseQuickAdapter<T, *>.handleResponse(response: ApiPagerResponse<T>, layout: RefreshLayout) {
    // A refresh replaces the whole list, so items from earlier pages are dropped.
    if (response.isRefresh) {
        submitList(response.datas)
        layout.finishRefresh()
    } else {
        addAll(response.datas)
        layout.finishLoadMore()
    }
    // Set after either branch, so a refresh that already returns the last page also stops load
    // more.
    layout.setNoMoreData(response.over)
}

/** Ends a refresh or load more that failed, so the list can be pulled again. */
fun BaseQuickAdapter<*, *>.handleLoadStatus(status: LoadStatus, layout: RefreshLayout) {
    // Both are ended as failed, so whichever of the two was running stops and the list can be
    // pulled again.
    layout.finishRefresh(false)
    layout.finishLoadMore(false)
}
