/*
 * Shows a ViewPager2 with one page for each entry in tabTitles, and each page is a new
 * ListFragment. TabLayoutMediator links the TabLayout to the pager and labels tab n with
 * tabTitles[n]. The same array also sets the page count and the offscreen limit.
 */
package com.qz.rf.sketch.player.ui.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayoutMediator
import com.qz.rf.sketch.base.base.BaseActivity
import com.qz.rf.sketch.base.ext.initBack
import com.qz.rf.sketch.helper.base.BaseViewModel
import com.qz.rf.sketch.player.databinding.ActivityTestBinding
import com.qz.rf.sketch.player.ui.fragment.ListFragment

class TestActivity : BaseActivity<BaseViewModel, ActivityTestBinding>() {
    companion object {
        const val DEFAULT_PAGE = 0
    }

    /**
     * Changing this array changes the page count, the tab labels and the offscreen limit all at
     * once.
     */
    private val tabTitles = arrayOf("页面1", "页面2", "页面3")
    override fun initView(savedInstanceState: Bundle?) {
        initBack(toolBar, "测试Fragment") { finish() }
        val fragmentAdapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                // Every position gets a fresh ListFragment with no arguments, so the three pages
                // are separate instances of the same screen.
                return ListFragment()
            }

            override fun getItemCount(): Int = tabTitles.size

        }
        binding.testViewPager.adapter = fragmentAdapter
        // The pager's adapter is assigned before attach, because the mediator needs it to build
        // the tabs.
        TabLayoutMediator(
            binding.testTableLayout,
            binding.testViewPager
        ) { tab, position ->
            tab.text = tabTitles[position]
        }
            .attach()
        // A limit equal to the page count keeps all three pages alive next to the current one, so
        // they are not destroyed when the user swipes away.
        binding.testViewPager.offscreenPageLimit = tabTitles.size

    }


}
