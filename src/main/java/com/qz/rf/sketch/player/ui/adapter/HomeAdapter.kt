/*
 * Supplies the two home pages to a ViewPager2. Titles and fragments are built once in init under
 * the same position keys, 0 and 1. The page count and the page for each position come from the
 * fragments map.
 */
package com.qz.rf.sketch.player.ui.adapter

import android.os.Bundle
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.qz.rf.sketch.helper.ext.ResourceExt
import com.qz.rf.sketch.player.R
import com.qz.rf.sketch.player.ui.fragment.HomeDiscoverFragment
import com.qz.rf.sketch.player.ui.fragment.HomeRecommendFragment

/**
 * Description: 首页Adapter
 */

class HomeAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {


    /**
     * Shares the position keys of fragments, so position 0 pairs the discover title with the
     * discover page.
     */
    val titles: SparseArray<String> = SparseArray()
    val fragments: SparseArray<Fragment> = SparseArray<Fragment>()


    /**
     * 在构造方法里创建标题和页面
     */
    init {
        titles.put(0, ResourceExt.getString(R.string.discover))
        titles.put(1, ResourceExt.getString(R.string.for_you))

        // 构造参数
        var bundle = Bundle()
        var fragment: Fragment = HomeDiscoverFragment()
        fragment.arguments = bundle
        fragments.put(0, fragment)

        // A fresh Bundle is made so the second page does not share its arguments object with the
        // first.
        bundle = Bundle()
        fragment = HomeRecommendFragment()
        fragment.arguments = bundle
        fragments.put(1, fragment)
    }

    override fun createFragment(position: Int): Fragment {
        // This returns the instance built in init, not a new fragment per call.
        return fragments.get(position)
    }

    override fun getItemCount(): Int {
        // The count is two, taken from fragments; titles does not affect it.
        return fragments.size()
    }

}
