/*
 * Shows the discover home page: a collapsible horizontal banner above a vertical content list. The
 * list mixes partition entries, a popular-recommendation title string and recommended dramas.
 * HomeDiscoverViewModel supplies discoverResult, and a refresh result replaces the banner and the
 * whole content list, while a load-more result appends recommendations. Entry and reload request
 * the first page with cacheFirst true, whereas pull-to-refresh and load-more pass false.
 */
package com.qz.rf.sketch.player.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.PagerSnapHelper
import com.google.android.material.appbar.AppBarLayout
import com.qz.rf.sketch.base.base.BaseFragment
import com.qz.rf.sketch.base.data.response.DramaInfo
import com.qz.rf.sketch.helper.ext.ResourceExt
import com.qz.rf.sketch.player.R
import com.qz.rf.sketch.player.databinding.FragmentHomeDiscoverBinding
import com.qz.rf.sketch.player.ui.adapter.DiscoverBannerAdapter
import com.qz.rf.sketch.player.ui.adapter.DiscoverContentAdapter
import com.qz.rf.sketch.player.ui.viewmodel.HomeDiscoverViewModel
import com.qz.rf.sketch.player.ui.widget.RefreshHeaderView
import com.qz.rf.sketch.player.ui.widget.decoration.PagerIndicatorDecoration
import event.LoadStatus
import androidx.recyclerview.widget.RecyclerView
import com.qz.rf.sketch.helper.ext.linear
import com.qz.rf.sketch.helper.ext.loadMore
import com.qz.rf.sketch.helper.ext.handleLoadStatus
import app.ui.listener.SlideAndTabCallback
import util.applyStatusBarPadding
import kotlin.math.abs

/**
 * des:首页发现页面
 */
class HomeDiscoverFragment : BaseFragment<HomeDiscoverViewModel, FragmentHomeDiscoverBinding>() {

    /**初始化View*/
    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBar.applyStatusBarPadding()
        //初始化下拉刷新头部
        (binding.refreshLayout.refreshHeader as? RefreshHeaderView)?.refreshRoot()
        //================================初始化刷新控件================================
        binding.refreshLayout.setOnRefreshListener {
            // Pull-to-refresh requests the first page with cacheFirst false, unlike
            // onEnterAnimationEnd.
            viewModel.getList(refresh = true, cacheFirst = false)
        }
        binding.refreshLayout.loadMore {
            viewModel.getList(refresh = false, cacheFirst = false)
        }

        binding.transitionView.listener = SlideAndTabCallback(this,3)

        //=====================================滑动容器======================================
        binding.bannerBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            binding.bannerBar.alpha = 1 - abs(verticalOffset) / binding.bannerBar.totalScrollRange.toFloat()
        })
        //=====================================banner=====================================
        binding.bannerList.apply {
            // The PagerSnapHelper attached below makes the banner settle on one item per fling,
            // and the same instance is passed to the indicator decoration.
            linear(RecyclerView.HORIZONTAL)
            adapter = bannerAdapter
            //对齐item中心
            snapHelper.attachToRecyclerView(this)
            //滑动指示器
            addItemDecoration(PagerIndicatorDecoration(snapHelper))
        }
        //=====================================内容列表======================================
        binding.contentList.apply {
            linear()
            adapter = contentAdapter
        }
    }

    override fun onRequestSuccess() {
        viewModel.discoverResult.observe(this) {
            //刷新
            if (it.isRefresh()) {
                binding.bannerLayout.visibility = if (it.banner.isEmpty()) View.GONE else View.VISIBLE
                bannerAdapter.submitList(it.banner)
                // Builds the refreshed list in the order partitions, title string,
                // recommendations. With 2 partitions and 3 recommendations, the title sits at
                // index 2 of 6 items.
                val list = ArrayList<Any>().apply {
                    addAll(it.partition)
                    add(ResourceExt.getString(R.string.popular_recommendation))
                    addAll(it.recommend)
                }
                contentAdapter.submitList(list)
                binding.refreshLayout.finishRefresh()
                //加载更多
            } else {
                if (it.hasMore()) {
                    val list = ArrayList<Any>().apply {
                        // The title is added only when the last item is not a DramaInfo. On an
                        // empty list lastOrNull returns null, so the title comes first.
                        if (contentAdapter.items.lastOrNull() !is DramaInfo) {
                            add(ResourceExt.getString(R.string.popular_recommendation))
                        }
                        addAll(it.recommend)
                    }
                    contentAdapter.addAll(list)
                    binding.refreshLayout.finishLoadMore(true)
                    // Clears any earlier no-more-data state so the load-more footer can trigger
                    // again.
                    binding.refreshLayout.setNoMoreData(false)
                } else {
                    //更新列表状态
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        }

        //////////////////////////监听刷新事件///////////////////////////
        observeRefreshEvent(2, null)
    }


    /**
     * 重新加载第一页
     */
    override fun onReload() {
        onEnterAnimationEnd()
    }

    override fun onEnterAnimationEnd() {
        // First-page entry request, also used by onReload, with cacheFirst true.
        viewModel.getList(refresh = true, cacheFirst = true)
    }

    override fun onLoadStatusChanged(loadStatus: LoadStatus) {
        super.onLoadStatusChanged(loadStatus)
        // Only the discover request's status reaches contentAdapter, and the base handling still
        // runs for every status first.
        if (loadStatus.requestUrl == "/home/discover") {
            contentAdapter.handleLoadStatus(loadStatus, binding.refreshLayout)
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Initialized at construction, so these exist before initView reads them even though they are
     * declared last.
     */
    private val snapHelper = PagerSnapHelper()
    private val bannerAdapter = DiscoverBannerAdapter()
    private val contentAdapter = DiscoverContentAdapter()



}
