/*
 * Lists the user's collected dramas in a three-column grid with pull-to-refresh and load-more. All
 * of its data comes through CollectListViewModel.getCollectionList. The adapter is bound to the
 * view model's items once in initObserver, and each page result is then passed to handleResponse
 * with the refresh layout. Load status events reach the adapter only when they come from
 * /userZone/collectList. Window insets are split: side insets go on the root, the top inset on the
 * title bar, and the bottom inset on the action bar.
 */
package com.qz.rf.sketch.player.ui.activity

import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import com.qz.rf.sketch.base.base.ImmersiveActivity
import com.qz.rf.sketch.helper.ext.ViewExt.setOnClick
import com.qz.rf.sketch.player.R
import com.qz.rf.sketch.player.databinding.ActivityCollectListBinding
import com.qz.rf.sketch.player.ui.adapter.CollectDramaAdapter
import com.qz.rf.sketch.player.ui.dialog.ConfirmDialog
import com.qz.rf.sketch.player.ui.viewmodel.CollectListViewModel
import com.qz.rf.sketch.player.ui.widget.RefreshHeaderView
import com.qz.rf.sketch.helper.ext.ResourceExt
import com.qz.rf.sketch.helper.ext.handleLoadStatus
import com.qz.rf.sketch.helper.ext.handleResponse
import com.qz.rf.sketch.helper.ext.loadMore
import app.ui.listener.SlideAndTabCallback
import event.LoadStatus
import util.DimenUtil
import com.qz.rf.sketch.helper.ext.grid

class CollectListActivity : ImmersiveActivity<CollectListViewModel, ActivityCollectListBinding>() {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemWindowInsets = insets.systemWindowInsets
        // The root takes only side insets. Top and bottom are left to the title and action bars,
        // so each edge is padded once.
        binding.root.setPadding(
            systemWindowInsets.left,
            0,
            systemWindowInsets.right,
            0
        )

        // The title bar keeps an 8dp horizontal padding and adds the status bar height on top.
        binding.titleBar.setPadding(
            DimenUtil.dp(8),
            systemWindowInsets.top,
            DimenUtil.dp(8),
            0
        )

        binding.actionBar.setPadding(
            0,
            0,
            0,
            systemWindowInsets.bottom
        )
        // Calls through so the base class keeps the insets.
        return super.onApplyWindowInsets(v, insets)
    }

    /**
     * Gives the base class the content list as the view for status displays.
     */
    override fun getStatusTargetView(): View {
        return binding.contentList
    }

    val adapter = CollectDramaAdapter(true)
    override fun initView(savedInstanceState: Bundle?) {
        (binding.refreshLayout.refreshHeader as? RefreshHeaderView)?.refreshRoot()
        binding.refreshLayout.setOnRefreshListener {
            // Refresh and the first load pass true as the first argument, while load-more passes
            // false. Only initData also passes true as the second.
            viewModel.getCollectionList(true, false)
        }
        binding.refreshLayout.loadMore {
            viewModel.getCollectionList(false, false)
        }
        val slideAndTabCallback = SlideAndTabCallback(this, 0)
        binding.transitionView.listener = slideAndTabCallback
        binding.contentList.grid(3)
        binding.contentList.adapter = adapter
        setOnClick(binding.selectButton) {
            // This only ever turns selection on; pressing the button while all items are selected
            // does nothing. A full redraw is needed because every row's selected state changes at
            // once.
            if (adapter.selectAll.not()) {
                adapter.selectAll = true
                adapter.notifyDataSetChanged()
            }
        }
        setOnClick(binding.cancelButton) {
            // Closes the screen after running any exit transition, rather than finishing at once.
            finishAfterTransition()
        }
        setOnClick(binding.removeButton) {
            ConfirmDialog(this@CollectListActivity).also {
                it.titleText.value?.text = "Remove videos"
                it.descriptionText.value?.text = "Confirm to remove from My List ?"
                // The positive button is labeled Cancel and the negative one Remove, so removal
                // sits on the negative button.
                it.positiveButton.value?.text = "Cancel"
                it.negativeButton.value?.text = "Remove"
                it.showDialog()
            }
        }
    }

    override fun initData() {
        viewModel.getCollectionList(true, true)
    }

    override fun showEmpty() {
        showStatus(R.drawable.ic_empty_collect, ResourceExt.getString(R.string.no_collect_drama))
    }

    override fun onLoadStatusChanged(loadStatus: LoadStatus) {
        // Filters by URL so that statuses from other requests do not change this list's refresh or
        // load-more state.
        if (loadStatus.requestUrl == "/userZone/collectList"){
            adapter.handleLoadStatus(loadStatus, binding.refreshLayout)
        }
    }

    override fun initObserver() {
        // The adapter is given the view model's items list once. Each later page is applied
        // through handleResponse, together with the refresh layout.
        adapter.submitList(viewModel.items)
        viewModel.pageResult.observe(this) {
            adapter.handleResponse(it, binding.refreshLayout)
        }
    }
}
