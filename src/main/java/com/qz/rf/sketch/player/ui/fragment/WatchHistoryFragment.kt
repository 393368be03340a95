/*
 * Shows the user's watch history in a list with pull-to-refresh and load-more, all of which ask
 * WatchHistoryViewModel for data and feed the results into WatchHistoryAdapter. The adapter is
 * built lazily around the same view model. The fragment also owns the adapter's lifecycle: it
 * starts it in initObserver, stops it when the page is hidden and destroys its holders with the
 * view. Load status from the shared request layer is routed by request URL to the matching
 * handler. EditModeHost support is a thin layer over the adapter's selection mode.
 */
package com.qz.rf.sketch.player.ui.fragment

import android.os.Bundle
import android.view.View
import app.ui.listener.SlideAndTabCallback
import com.qz.rf.sketch.base.base.BaseFragment
import com.qz.rf.sketch.helper.ext.ResourceExt
import com.qz.rf.sketch.player.R
import com.qz.rf.sketch.player.databinding.FragmentWatchHistoryBinding
import com.qz.rf.sketch.player.ui.adapter.WatchHistoryAdapter
import com.qz.rf.sketch.player.ui.viewmodel.WatchHistoryViewModel
import com.qz.rf.sketch.player.ui.widget.RefreshHeaderView
import com.qz.rf.sketch.helper.ext.bindCollectEvent
import com.qz.rf.sketch.helper.ext.loadMore
import com.qz.rf.sketch.helper.ext.handleLoadStatus
import com.qz.rf.sketch.helper.ext.handleResponse
import edit.EditModeHost
import event.LoadStatus
import util.DimenUtil.fitStatusBar
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.qz.rf.sketch.helper.ext.linear
import config.AppConfig.showToast

class WatchHistoryFragment : BaseFragment<WatchHistoryViewModel, FragmentWatchHistoryBinding>(), EditModeHost {

    /**
     * 适配器
     */
    private val adapter: WatchHistoryAdapter by lazy {
        WatchHistoryAdapter(viewModel)
    }

    /**
     * Reads and writes the adapter's selectionMode and changes nothing when the value is the same.
     * Leaving edit mode clears checkedItems so that old picks do not reappear next time. The whole
     * list is rebound because the look of every row depends on the mode.
     */
    var editing: Boolean
        get() = adapter.selectionMode
        set(value) {
            if (adapter.selectionMode != value) {
                adapter.selectionMode = value
                if (!value) adapter.checkedItems.clear()
                adapter.notifyDataSetChanged()
            }
        }

    override fun toggleEditMode() {
        editing = !editing
    }

    override fun getStatusTargetView(): View {
        return binding.contentList
    }

    /**
     * 初始化数据
     * @param savedInstanceState Bundle?
     */
    override fun initView(savedInstanceState: Bundle?) {
        (binding.refreshLayout.refreshHeader as? RefreshHeaderView)?.refreshRoot()
        // Pull-to-refresh and load-more differ only in the first argument (true, then false). Both
        // pass false as the second, while onEnterAnimationEnd passes true for both.
        binding.refreshLayout.setOnRefreshListener(OnRefreshListener { viewModel.getHistoryList(true, false) })
        binding.refreshLayout.loadMore { viewModel.getHistoryList(false, false) }

        val slideListener = SlideAndTabCallback(this, 5)
        binding.transitionView.listener = slideListener

        binding.contentList.apply {
            linear()
            adapter = this@WatchHistoryFragment.adapter
        }

        fitStatusBar(binding.titleBar)
    }

    /**
     * Every time the page becomes visible, the list is reloaded through the same call used after
     * the enter animation.
     */
    override fun onSupportVisible() {
        onEnterAnimationEnd()
    }

    /**
     * This is the counterpart of adapter.start() in initObserver.
     */
    override fun onSupportInvisible() {
        adapter.stop()
    }

    override fun onEnterAnimationEnd() {
        viewModel.getHistoryList(true, true)
    }

    override fun onRetry() {
        showToast(ResourceExt.getString(R.string.no_watch_history))
    }

    override fun onLoadStatusChanged(loadStatus: LoadStatus) {
        // Any URL not matched here is ignored. History list status drives the refresh layout, and
        // saveCollect status is passed on with its error message.
        when (loadStatus.requestUrl) {
            "/userZone/historyList" -> {
                adapter.handleLoadStatus(loadStatus, binding.refreshLayout)
            }
            "/userZone/saveCollect" -> {
                bindCollectEvent(loadStatus.errorMessage)
            }
        }
    }

    override fun initListener() {
        viewModel.historyResult.observe(this) { response ->
            adapter.handleResponse(response, binding.refreshLayout)
        }
        observeRefreshEvent(3, null)
    }

    override fun initObserver() {
        adapter.start()
    }

    /**
     * The adapter outlives the view because it is a lazy field, so its holders are released here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        adapter.destroyHolders()
    }
}
