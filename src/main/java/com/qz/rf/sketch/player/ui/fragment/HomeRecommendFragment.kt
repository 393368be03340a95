/*
 * Shows a vertically snapping video feed loaded through HomeRecommendViewModel, with
 * pull-to-refresh and load-more. Becoming visible or finishing the enter animation requests a
 * fresh first page, and results and load status are handed to the adapter. A PlayerRecycler bound
 * to the list observes PlayTracker.result from onViewCreated until onDestroyView, while the
 * adapter is started and stopped with resume and pause.
 */
package com.qz.rf.sketch.player.ui.fragment

import slide.SlideListener
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.qz.rf.sketch.base.base.BaseFragment
import com.qz.rf.sketch.base.media.PlayerRecycler
import com.qz.rf.sketch.player.databinding.FragmentHomeRecommendBinding
import com.qz.rf.sketch.player.ui.adapter.HomeRecommendAdapter
import com.qz.rf.sketch.player.ui.viewmodel.HomeRecommendViewModel
import com.qz.rf.sketch.player.ui.widget.RefreshHeaderView
import com.qz.rf.sketch.helper.ext.handleResponse
import com.qz.rf.sketch.helper.ext.handleLoadStatus
import com.qz.rf.sketch.helper.ext.loadMore
import config.AppConfig.showToast
import app.player.PlayTracker
import event.LoadStatus
import com.qz.rf.sketch.helper.ext.linear
import com.qz.rf.sketch.helper.ext.refresh

// 首页推荐

class HomeRecommendFragment : BaseFragment<HomeRecommendViewModel, FragmentHomeRecommendBinding>() {

    companion object {
        const val DEFAULT_POSITION = 0 // 刷新后滚动到的位置
    }

    // 推荐内容界面
    private val recommendAdapter by lazy { HomeRecommendAdapter(viewModel) }

    // RecyclerView位置播放器, made again for each view the fragment creates
    private lateinit var playerRecycler: PlayerRecycler

    override fun initView(savedInstanceState: Bundle?) {
        // 设置刷新头、下拉刷新与加载更多
        (binding.refreshLayout.refreshHeader as? RefreshHeaderView)?.refreshRoot()
        binding.refreshLayout.refresh {
            // Pull-down and load-more differ only in renew, and both pass index false, unlike the
            // automatic load in onEnterAnimationEnd.
            viewModel.getList(renew = true, index = false)
        }
        binding.refreshLayout.loadMore {
            viewModel.getList(renew = false, index = false)
        }

        // Finishing the transition view's slide triggers the same first-page load as entering the
        // fragment.
        binding.transitionView.listener = SlideListener { onEnterAnimationEnd() }

        // 初始化列表布局
        binding.videoList.apply {
            linear()
            setHasFixedSize(true)
            // Keeps up to 4 off-screen holders bound, and a null item animator turns off item
            // animations while pages snap.
            setItemViewCacheSize(4)
            itemAnimator = null
            adapter = recommendAdapter
        }
        // 整页滚动效果
        PagerSnapHelper().attachToRecyclerView(binding.videoList)
    }

    override fun onSupportVisible() {
        onEnterAnimationEnd()
    }

    // 加载数据
    override fun onEnterAnimationEnd() {
        viewModel.getList(renew = true, index = true)
    }

    // 处理请求状态
    override fun onLoadStatusChanged(loadStatus: LoadStatus) {
        // Status is routed by request path: the feed path drives the adapter and refresh layout
        // state, while the collect path only shows its message as a toast.
        when (loadStatus.requestUrl) {
            "/home" -> {
                // 推荐文章列表
                recommendAdapter.handleLoadStatus(loadStatus, binding.refreshLayout)
            }

            "/userZone/saveCollect" -> showToast(loadStatus.errorMessage)
        }
    }

    override fun onRequestSuccess() {
        // 推荐数据
        viewModel.recommendResult.observe(this) {
            // 数据加载成功
            recommendAdapter.handleResponse(it, binding.refreshLayout)
            // Jumps back to the top only for a non-empty refresh, so load-more results keep the
            // current scroll position.
            if (it.isRefresh && !it.isEmpty()) binding.videoList.scrollToPosition(DEFAULT_POSITION)
        }
    }

    /**
     * Unregisters the observer added in onViewCreated; because it was added with observeForever,
     * it would otherwise stay subscribed after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        recommendAdapter.destroyHolders()
        // 移除播放状态监听
        PlayTracker.result.removeObserver(playerRecycler)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        playerRecycler.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 监听播放状态，控制列表中的视频播放器
        playerRecycler = PlayerRecycler(binding.videoList)
        PlayTracker.result.observeForever(playerRecycler)
    }

    override fun onPause() {
        super.onPause()
        // The screen stays on and the window is marked secure only while this fragment is resumed,
        // and onResume sets both flags again.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        recommendAdapter.stop()
    }

    override fun onResume() {
        super.onResume()
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        recommendAdapter.start()
    }
}
