/*
 * Hosts the home screen: a search button, a tabbed ViewPager2 of pages from HomeAdapter, and a
 * title bar whose alpha follows page scrolling. Scroll callbacks store the fractional page
 * position and call updateTitleAlpha, which interpolates between per-page values from pageOffsets.
 * Until the stored agreement flag is set, page 0 is shown and accepting the dialog moves the pager
 * to page 1.
 */
package com.qz.rf.sketch.player.ui.fragment

import android.os.Bundle
import android.util.SparseArray
import androidx.viewpager2.widget.ViewPager2
import callback.DialogListener
import com.google.android.material.tabs.TabLayoutMediator
import com.qz.rf.sketch.base.base.BaseFragment
import com.qz.rf.sketch.base.ext.kv
import com.qz.rf.sketch.helper.base.BaseViewModel
import com.qz.rf.sketch.helper.ext.ViewExt.setOnClick
import com.qz.rf.sketch.player.databinding.FragmentHomeBinding
import com.qz.rf.sketch.player.ui.adapter.HomeAdapter
import com.qz.rf.sketch.player.ui.dialog.AgreementDialog
import util.initStatusBar
import util.applyStatusBarPadding
import router.Router

// 首页
class HomeFragment : BaseFragment<BaseViewModel, FragmentHomeBinding>() {


    private var currentPosition = 0 // 当前显示界面

    private var scrollOffset = 0f // 当前滚动距离

    /**
     * Read by updateTitleAlpha by page index; a missing entry counts as 0, and values are clamped
     * to the title bar height.
     */
    val pageOffsets = SparseArray<Float>() // 界面偏移量

    override fun initView(savedInstanceState: Bundle?) {
        initStatusBar() // 设置状态栏
        setOnClick(binding.searchButton) {
            // 跳转搜索
            Router.build("/app/search").navigation()
        }

        val pageAdapter = HomeAdapter(this)
        binding.contentPager.adapter = pageAdapter
        binding.contentPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Combines page index and fraction, e.g. page 1 dragged 30% toward page 2 gives
                // 1.3, whose integer part picks the start page in updateTitleAlpha.
                scrollOffset = position + positionOffset
                updateTitleAlpha()
            }

            override fun onPageSelected(position: Int) {
                currentPosition = position
            }
        })

        TabLayoutMediator(
            binding.titleTab, binding.contentPager
        ) { tab, position ->
            tab.text = pageAdapter.titles[position]
        }.attach()

        // 设置预加载界面数量为界面数量
        binding.contentPager.offscreenPageLimit = pageAdapter.titles.size()

        // 是否已同意用户协议
        val agreed = kv().getBoolean("read_agreement", false)
        // 未同意时显示第一个界面，已同意则恢复保存的位置
        val firstIndex = if (agreed) savedInstanceState?.getInt("position") ?: 1 else 0
        // Clamps the chosen page into the adapter range, e.g. a saved position 5 with 3 titles
        // becomes 2, and an empty title list yields 0.
        val initPosition = firstIndex.coerceAtMost(pageAdapter.titles.size() - 1).coerceAtLeast(0)
        binding.contentPager.setCurrentItem(initPosition, false)

        binding.titleBar.applyStatusBarPadding() // 标题栏适配状态栏

        // 未同意用户协议时，显示同意条款弹窗
        if (!agreed) {
            AgreementDialog(requireContext()).apply {
                listener = DialogListener { this@HomeFragment.binding.contentPager.setCurrentItem(1, false) }
            }.showDialog()
        }
    }

    // 改变标题栏透明度
    fun updateTitleAlpha() {
        val topDistance = binding.titleBar.height.toFloat()
        // Before layout the bar height is 0, which would divide by zero below, so the current
        // alpha is kept.
        if (topDistance <= 0f) return

        val startPosition = scrollOffset.toInt() // 初始位置
        val endPosition = startPosition + 1 // 结束位置
        val start = (pageOffsets.get(startPosition) ?: 0f).coerceIn(0f, topDistance)
        val dist = (pageOffsets.get(endPosition) ?: 0f).coerceIn(0f, topDistance) - start
        // With a 100px bar, scrollOffset 0.5, no entry for page 0 and 100 for page 1: start is 0,
        // dist is 100, and offset is (100 - 50) / 100 = 0.5.
        val offset = (topDistance - ((scrollOffset - startPosition) * dist + start)) / topDistance
        // 获取到偏移量，转换为透明度
        val alpha = offset.coerceIn(0f, 1f)
        if (binding.titleBar.alpha != alpha) {
            binding.titleBar.alpha = alpha
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back by initView under the same key, but only when the agreement flag is set.
        outState.putInt("position", currentPosition)
    }
}
