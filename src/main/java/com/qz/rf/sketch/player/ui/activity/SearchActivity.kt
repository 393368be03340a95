/*
 * Runs the keyword search screen. The text in the input box is sent to the view model on first
 * display, on cancel, on pull-to-refresh and on load-more. Results observed from searchResult are
 * passed to resultAdapter along with the refresh layout. The resultCount set in that observer is
 * read by the grid span lookup to decide which rows span the full width and which take one column.
 * Load status is handled only for the search request path, and a refresh event reloads now if the
 * screen is resumed, otherwise it sets refreshPending.
 */
package com.qz.rf.sketch.player.ui.activity

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.qz.rf.sketch.base.base.ImmersiveActivity
import com.qz.rf.sketch.helper.ext.grid
import com.qz.rf.sketch.helper.ext.ViewExt.setOnClick
import com.qz.rf.sketch.player.databinding.ActivitySearchBinding
import com.qz.rf.sketch.player.ui.adapter.SearchResultAdapter
import com.qz.rf.sketch.player.ui.viewmodel.SearchViewModel
import com.qz.rf.sketch.player.ui.widget.RefreshFooterView
import com.qz.rf.sketch.helper.ext.handleLoadStatus
import com.qz.rf.sketch.helper.ext.handleResponse
import com.qz.rf.sketch.helper.ext.refresh
import app.ui.listener.SearchEditorActionListener
import app.ui.listener.SearchTouchListener
import app.ui.listener.SlideAndTabCallback
import event.LoadStatus
import util.dp
import watcher.TextChangeListener

/**
 * 描述$  搜索页
 */
class SearchActivity : ImmersiveActivity<SearchViewModel, ActivitySearchBinding>() {
    // 搜索结果数据适配器
    val resultAdapter = SearchResultAdapter()

    companion object {
        const val INITIAL_PAGE = 0
    }

    override fun getStatusTargetView(): View =
        binding.refreshLayout

    override fun initView(savedInstanceState: Bundle?) {
        setOnClick(binding.backButton) {
            finish()
        }
        // 关键词输入框内容改变监听器
        val searchTextWatcher = TextChangeListener { binding.cleanButton.isVisible = it.isNotEmpty() }
        // Shows the clean button only while the keyword is non-empty, including after the text is
        // cleared in code.
        binding.keywordInput.addTextChangedListener(searchTextWatcher)
        // 输入法确定键监听事件
        val actionListener = SearchEditorActionListener(this)
        binding.keywordInput.setOnEditorActionListener(actionListener)
        // 清空关键词
        setOnClick(binding.cleanButton) {
            binding.keywordInput.text = null
            binding.keywordInput.requestFocus()
            // After the text is cleared and the field is focused, the soft keyboard is shown so
            // the user can type again at once.
            insetsController.show(WindowInsetsCompat.Type.ime())
        }
        // 取消键
        setOnClick(binding.cancelButton) {
            binding.keywordInput.text = null
            binding.keywordInput.requestFocus()
            insetsController.show(WindowInsetsCompat.Type.ime())
            // Unlike the clean button, cancel also reruns the search, so the list is reloaded with
            // an empty keyword.
            onReload()
        }
        // 加载更多与刷新
        binding.refreshLayout.apply {
            // resetPage false continues from the current page so results are appended. showDefItem
            // false keeps the status page hidden.
            setOnLoadMoreListener {
                viewModel.searchDrama(
                    resetPage = false,
                    showDefItem = false,
                    keyword = binding.keywordInput.text.toString()
                )
            }
            // Pull-to-refresh restarts from the first page like onReload, but without showing the
            // status page.
            refresh {
                viewModel.searchDrama(
                    resetPage = true,
                    showDefItem = false,
                    keyword = binding.keywordInput.text.toString()
                )
            }
        }

        // 结果列表触摸监听
        binding.resultList.setOnTouchListener(SearchTouchListener(this))
        binding.resultList.apply {
            // Out of three columns, positions greater than resultCount take one column and all
            // others take all three. For example, with resultCount 2, positions 0 to 2 are full
            // width and positions 3 and up are one column.
            grid(3) { position ->
                if (position > resultAdapter.resultCount) {
                    1
                } else {
                    3
                }
            }

            adapter = resultAdapter
            addItemDecoration(
                object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        // The pos > 0 check skips the first item and NO_POSITION (-1) for views
                        // being removed. Only String items get a 36dp top gap, and all other items
                        // keep zero offsets.
                        val pos = parent.getChildAdapterPosition(view)
                        if (pos > 0) {
                            val item = resultAdapter.getItem(pos)
                            if (item is String) {
                                outRect.set(0, 36.dp, 0, 0)
                            }
                        }
                    }
                })
        }
        binding.transitionView.listener = SlideAndTabCallback(this, 1)
        // The keyboard is requested as the screen opens, so focus lands in the keyword field
        // through onApplyWindowInsets.
        insetsController.show(WindowInsetsCompat.Type.ime())
        // 关键词初次搜索
        onReload()
    }

    /**
     * The root is padded with the stable insets on the left, top and right only. The bottom inset
     * goes to the result list padding (plus 10dp) and to the refresh footer, so the last rows and
     * the footer stay above the system bar.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val stableInsets = insets.stableInsets
        val left = stableInsets.left
        val top = stableInsets.top
        val right = stableInsets.right
        val bottom = stableInsets.bottom
        binding.root.setPadding(
            left,
            top,
            right,
            0
        )
        binding.resultList.setPadding(8.dp, 8.dp, 8.dp, bottom + 10.dp)
        val refreshFooterView = binding.refreshLayout.refreshFooter
        if (refreshFooterView is RefreshFooterView) {
            refreshFooterView.setBottomPadding(bottom)
        }
        // Input focus follows keyboard visibility: it is gained when the keyboard appears and
        // dropped when it hides.
        if (insets.isVisible(WindowInsetsCompat.Type.ime())) {
            binding.keywordInput.requestFocus()
        } else {
            binding.keywordInput.clearFocus()
        }
        return super.onApplyWindowInsets(v, insets)
    }

    /**
     * A new query starts again from the first page and shows the status page while it loads.
     */
    override fun onReload() {
        viewModel.searchDrama(
            resetPage = true,
            showDefItem = true,
            keyword = binding.keywordInput.text.toString()
        )
    }

    /**
     * Only the "/shortPlay/search" path reaches the adapter. Status from any other request is
     * ignored here.
     */
    override fun onLoadStatusChanged(loadState: LoadStatus) {
        when (loadState.requestUrl) {
            "/shortPlay/search" -> {
                resultAdapter.handleLoadStatus(loadState, binding.refreshLayout)
            }
            else -> {}
        }
    }

    override fun initObserver() {
        viewModel.searchResult.observe(this) {
            // On a refresh, resultCount becomes the size of the new batch. On an append, it
            // becomes the current itemCount plus the batch, read before handleResponse adds the
            // items. For example, 20 items plus a batch of 10 gives 30.
            if (it.isRefresh) {
                resultAdapter.resultCount = it.size
            } else {
                resultAdapter.resultCount = resultAdapter.itemCount + it.size
            }
            resultAdapter.handleResponse(it, binding.refreshLayout)
        }
        // Refresh event 2 clears recommendList first, then either searches again or defers.
        observeRefreshEvent(2) {
            // 重置Recommend列表
            viewModel.recommendList.value = null
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                // 处于前台时立即执行
                onReload()
            } else {
                // While not resumed, no search is made and only refreshPending is set.
                refreshPending = true
            }
        }
    }
}
