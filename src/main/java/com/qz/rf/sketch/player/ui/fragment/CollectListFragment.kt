/*
 * Shows the user's collected dramas in a grid with pull-to-refresh and load-more, feeding
 * CollectDramaAdapter from CollectListViewModel. The first page is requested once the enter
 * animation ends, and that same path serves reload and outside collect events. Load status reaches
 * the adapter only for the collect-list request, and paged results arrive through the pageResult
 * observer set up in onRequestSuccess. Opening the list launches CollectListActivity with a
 * shared-element transition on the action bar.
 */
package com.qz.rf.sketch.player.ui.fragment

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Lifecycle
import com.qz.rf.sketch.base.base.BaseFragment
import com.qz.rf.sketch.helper.ext.ResourceExt
import com.qz.rf.sketch.helper.util.AppLogger
import com.qz.rf.sketch.player.R
import com.qz.rf.sketch.player.databinding.FragmentCollectListBinding
import com.qz.rf.sketch.player.ui.activity.CollectListActivity
import com.qz.rf.sketch.player.ui.adapter.CollectDramaAdapter
import com.qz.rf.sketch.player.ui.viewmodel.CollectListViewModel
import com.qz.rf.sketch.player.ui.widget.RefreshHeaderView
import bus.EventBus
import navigation.OnOpenListListener
import event.LoadStatus
import com.qz.rf.sketch.helper.ext.grid
import com.qz.rf.sketch.helper.ext.loadMore
import com.qz.rf.sketch.helper.ext.handleLoadStatus
import com.qz.rf.sketch.helper.ext.handleResponse
import app.ui.listener.SlideAndTabCallback
import util.DimenUtil.fitStatusBar

/**
 * des:收藏列表
 */
class CollectListFragment : BaseFragment<CollectListViewModel, FragmentCollectListBinding>(),
    OnOpenListListener {

    /**
     * 获取页面状态切换的承载View
     */
    override fun getStatusTargetView(): View = binding.contentList

    //======================================影视列表======================================
    private val adapter = CollectDramaAdapter(false)

    /**
     * 初始化View
     */
    override fun initView(savedInstanceState: Bundle?) {
        //初始化下拉刷新头部
        (binding.refreshLayout.refreshHeader as? RefreshHeaderView)?.refreshRoot()

        //================================初始化刷新控件================================
        binding.refreshLayout.setOnRefreshListener {
            // Pull-to-refresh reloads the first page with showLoading false, unlike
            // onEnterAnimationEnd, which passes true.
            viewModel.getCollectionList(clear = true, showLoading = false)
        }
        // Load-more keeps the current items and requests the next page without the loading view.
        binding.refreshLayout.loadMore {
            viewModel.getCollectionList(clear = false, showLoading = false)
        }
        //================================动画View================================
        binding.run {
            transitionView.listener = SlideAndTabCallback(this@CollectListFragment, 2)
            //影视列表
            contentList.apply {
                grid(3)
                setAdapter(this@CollectListFragment.adapter)
            }
            //顶部高度
            fitStatusBar(titleBar)
            // Shifts the action bar down by exactly its own layout height, so with a height of 56
            // it starts at translationY 56.
            actionBar.translationY = actionBar.layoutParams.height.toFloat()
        }

    }

    /**
     * 重新加载第一页
     */
    override fun onReload() {
        // Reload reuses the entry path, so it requests the first page with showLoading true.
        onEnterAnimationEnd()
    }

    /**
     * 动画结束回调
     */

    override fun onEnterAnimationEnd() {
        viewModel.getCollectionList(clear = true, showLoading = true)
    }

    override fun onLoadStatusChanged(loadStatus: LoadStatus) {
        // Status from any other request path is ignored, so only the collect-list call drives the
        // refresh layout.
        if (loadStatus.requestUrl == "/userZone/collectList") {
            adapter.handleLoadStatus(loadStatus, binding.refreshLayout)
        }
    }

    /**
     * 空数据页面
     */
    override fun onRetry() {
        // Shows the empty-collection image and text in contentList, the status target view.
        showStatus(R.drawable.ic_empty_collect, ResourceExt.getString(R.string.no_collect_drama))
    }

    override fun onRequestSuccess() {
        AppLogger.log("Corvin", Log.VERBOSE, "onRequestSuccess: $viewModel")
        // The observer is registered here rather than in initView, and each page result goes to
        // the adapter together with the refresh layout.
        viewModel.pageResult.observe(this) {
            adapter.handleResponse(it, binding.refreshLayout)
        }
        //////////////////////////监听刷新事件///////////////////////////
        EventBus.collectEvent.observe(this) {
            //加载第一页的数据
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                // A collect event while the fragment is resumed reloads the first page at once.
                // Otherwise refreshPending is set instead of loading in the background.
                onEnterAnimationEnd()
            } else {
                this.refreshPending = true
            }
        }
        observeRefreshEvent(3, null)
    }


    /**
     * The destination must give its action bar the transition name "actionBar" for the
     * shared-element animation to match.
     */
    override fun onOpenList() {
        startActivity(
            Intent(requireActivity(), CollectListActivity::class.java),
            ActivityOptions.makeSceneTransitionAnimation(activity, binding.actionBar , "actionBar").toBundle()
        )
    }

    companion object {
        const val defaultCode = 0
    }

}
