/*
 * Hosts a ViewPager2 of list pages with tabs whose custom views come from MyListAdapter. A
 * page-change callback keeps the fractional scroll position and the selected page up to date.
 * updateTitleAlpha fades the title bar by blending the heights stored in pageHeights for the two
 * pages on either side of that position. The selected page is saved under "position" and, when
 * restored, is clamped to the adapter's range.
 */
package com.qz.rf.sketch.player.ui.fragment

import android.os.Bundle
import android.util.SparseArray
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.qz.rf.sketch.base.base.BaseFragment
import com.qz.rf.sketch.helper.base.BaseViewModel
import com.qz.rf.sketch.helper.ext.ViewExt.setOnClick
import com.qz.rf.sketch.player.databinding.FragmentMyListBinding
import com.qz.rf.sketch.player.ui.adapter.MyListAdapter
import page.ListPage
import util.DimenUtil.fitStatusBar
import util.DimenUtil.applyStatusBar
import kotlin.math.max
import kotlin.math.min

class MyListFragment : BaseFragment<BaseViewModel, FragmentMyListBinding>() {

    /**
     * Maps a page index to a height; a page with no entry counts as 0, which leaves the title
     * fully opaque for that page.
     */
    val pageHeights = SparseArray<Float>()
    private var pageOffset = 0f
    private var currentPage = DEFAULT_STATE

    override fun initView(savedInstanceState: Bundle?) {
        applyStatusBar(this)

        val adapter = MyListAdapter(this)
        binding.run {
            // Calls onPageVisible on whatever createFragment returns for currentPage, and does
            // nothing when that result is not a ListPage.
            setOnClick(editButton) { (adapter.createFragment(currentPage) as? ListPage)?.onPageVisible() }
            contentPager.adapter = adapter
            contentPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    // Example: position 1 with offset 0.25 gives 1.25, a quarter of the way from
                    // page 1 to page 2.
                    pageOffset = position + positionOffset
                    updateTitleAlpha()
                }

                override fun onPageSelected(position: Int) {
                    currentPage = position
                }
            })
            TabLayoutMediator(titleTab, contentPager) { tab, position ->
                tab.customView = adapter.titleViews[position]
            }.attach()
            // Setting the limit to the page count keeps every page alive while the pager scrolls.
            contentPager.offscreenPageLimit = adapter.fragments.size()

            // Example: a saved position of 5 with 3 fragments becomes min(5, 2) = 2, and with no
            // saved state the pager starts at 0.
            contentPager.setCurrentItem(
                max(0, min(savedInstanceState?.run { getInt("position") } ?: 0, adapter.fragments.size() - 1)),
                false
            )
            fitStatusBar(titleBar)
        }
    }

    fun updateTitleAlpha() {
        val titleHeight = binding.titleBar.height.toFloat()
        // The height is 0 before layout, and returning here avoids dividing by zero below.
        if (titleHeight <= 0f) return
        val fromHeight = (pageHeights[pageOffset.toInt()] ?: 0f).coerceIn(0f, titleHeight)
        val toHeight = (pageHeights[pageOffset.toInt() + 1] ?: 0f).coerceIn(0f, titleHeight)
        val heightDiff = toHeight - fromHeight
        // Example: title 100, page 0 at 20, page 1 at 80, offset 0.5 gives 100 - (20 + 60 * 0.5) =
        // 50, so alpha is 0.5.
        val currentHeight = titleHeight - (fromHeight + heightDiff * (pageOffset - pageOffset.toInt()))
        val alpha = (currentHeight / titleHeight).coerceIn(0f, 1f)
        if (binding.titleBar.alpha != alpha) binding.titleBar.alpha = alpha
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("position", currentPage)
    }

    companion object {
        private const val DEFAULT_STATE = 0
    }
}
