/*
 * Hosts the main screen: a ViewPager2 filled by MainAdapter, with swiping turned off, is driven by
 * a bottom navigation whose four items map to pages 0 to 3. Every incoming intent, whether at
 * creation or through onNewIntent, first has its extras passed to AppConfig.handleExtras.
 * onNewIntent then reads pendingPage, pendingTabPosition and smoothScroll. It either animates to
 * the page with the navigation disabled until scrolling goes idle, or jumps to the page straight
 * away. In both cases it then syncs the navigation selection, optionally selects a tab in the
 * page's "homeTitleTab" TabLayout and resets the pending values.
 */
package com.qz.rf.sketch.player.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.qz.rf.sketch.base.base.BaseActivity
import com.qz.rf.sketch.player.R
import com.qz.rf.sketch.player.databinding.ActivityMainBinding
import com.qz.rf.sketch.player.ui.adapter.MainAdapter
import com.qz.rf.sketch.player.ui.viewmodel.TestViewModel
import config.AppConfig

/**
 * MainActivity 主页面 Activity
 */
class MainActivity : BaseActivity<TestViewModel, ActivityMainBinding>() {

    companion object {
        const val defaultPosition = 0
    }

    /** The main screen has no title bar. */
    override fun getWhiteTitleBarEnable(): Boolean = false

    /**
     * A value of -1 means nothing is pending; any value above -1 makes onNewIntent navigate. The
     * same -1 rule applies to pendingTabPosition.
     */
    var pendingPage = -1
    var pendingTabPosition = -1
    /**
     * When true, and the target differs from the current page, the animated path is taken; only
     * that path's idle callback sets it back to false.
     */
    var smoothScroll: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // 处理Splash屏幕
        installSplashScreen()
        // Runs before super.onCreate, so it comes before anything the base onCreate does.
        AppConfig.handleExtras(this, intent.extras)
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 设置ViewPager
        binding.mainViewPager.adapter = MainAdapter(this)
        // The !! cannot fail, because the adapter was set on the line just above.
        val adapterCount = binding.mainViewPager.adapter!!.itemCount
        // An offscreen limit equal to the page count keeps every page created, so
        // findViewByPosition in onNewIntent can reach pages that are not on screen.
        binding.mainViewPager.offscreenPageLimit = adapterCount
        // Swiping is off, so pages change only through the setCurrentItem calls in this class.
        binding.mainViewPager.isUserInputEnabled = false

        // 底部导航设置
        binding.mainNavigation.run {
            // A null tint list keeps each icon's own colors instead of a tint.
            itemIconTintList = null
            // Returning true marks the item as selected; unknown ids return false, which leaves
            // the selection as it was.
            setOnItemSelectedListener {
                when (it.itemId) {
                    R.id.tabHome -> {
                        // Passing false jumps to the page without any animation.
                        binding.mainViewPager.setCurrentItem(0, false)
                        true
                    }

                    R.id.tabChat -> {
                        binding.mainViewPager.setCurrentItem(1, false)
                        true
                    }

                    R.id.tabArchives -> {
                        binding.mainViewPager.setCurrentItem(2, false)
                        true
                    }

                    R.id.tabMy -> {
                        binding.mainViewPager.setCurrentItem(3, false)
                        true
                    }

                    else -> false
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        // Extras are handled before the pending fields are read below.
        AppConfig.handleExtras(this, intent.extras)
        super.onNewIntent(intent)
        if (pendingPage > -1) {
            // A smooth scroll to the page already shown would never reach the idle state, so that
            // page is set at once.
            if (smoothScroll && binding.mainViewPager.currentItem != pendingPage) {
                // 设置监听器, 底部按钮禁用
                binding.mainViewPager.registerOnPageChangeCallback(object :
                    ViewPager2.OnPageChangeCallback() {
                    // Called on every scroll-state change, but only SCROLL_STATE_IDLE, reached
                    // once the animation ends, does any work.
                    override fun onPageScrollStateChanged(state: Int) {
                        super.onPageScrollStateChanged(state)
                        if (state == ViewPager2.SCROLL_STATE_IDLE) {
                            // 恢复按钮
                            binding.mainNavigation.menu.run {
                                // Re-enables every menu item that was disabled just before the
                                // scroll began.
                                repeat(size()) {
                                    getItem(it).isEnabled = true
                                }
                            }
                            // Page 2 maps to tabArchives, page 3 to tabMy, and any other value to
                            // tabHome.
                            val selectionId = when (pendingPage) {
                                2 -> R.id.tabArchives
                                3 -> R.id.tabMy
                                else -> R.id.tabHome
                            }
                            // Setting selectedItemId goes through the selection listener above,
                            // which calls setCurrentItem without animation for the mapped page.
                            binding.mainNavigation.selectedItemId = selectionId
                            // 移除监听, after this dispatch: the pager refuses removals during one
                            binding.mainViewPager.post { binding.mainViewPager.unregisterOnPageChangeCallback(this) }
                            if (pendingTabPosition > -1) {
                                binding.mainViewPager.run {
                                    // getChildAt(0) is cast to the pager's inner RecyclerView. If
                                    // the page is not laid out or has no view tagged
                                    // "homeTitleTab", the chain yields null and nothing is
                                    // selected.
                                    val tabLayout =
                                        (getChildAt(0) as RecyclerView).layoutManager?.findViewByPosition(pendingPage)
                                            ?.findViewWithTag<TabLayout>("homeTitleTab")
                                    // getTabAt returns null for an index out of range, so a bad
                                    // position selects nothing.
                                    tabLayout?.getTabAt(pendingTabPosition)?.select()
                                }
                            }
                            // Resetting here keeps a later intent from repeating this navigation
                            // unless the values are set again.
                            pendingPage = -1
                            pendingTabPosition = -1
                            smoothScroll = false
                        }
                    }
                })
                // Disabling the items blocks taps from starting another page change while the
                // animation runs.
                binding.mainNavigation.menu.run {
                    repeat(size()) {
                        getItem(it).isEnabled = false
                    }
                }
                binding.mainViewPager.setCurrentItem(pendingPage, smoothScroll)
            } else {
                // Used when smoothScroll is off or the pager is already on the target page.
                binding.mainViewPager.setCurrentItem(pendingPage, false)
                binding.mainNavigation.selectedItemId = when (pendingPage) {
                    2 -> R.id.tabArchives
                    3 -> R.id.tabMy
                    else -> R.id.tabHome
                }
                if (pendingTabPosition > -1) {
                    binding.mainViewPager.run {
                        val tabLayout =
                            (getChildAt(0) as RecyclerView).layoutManager?.findViewByPosition(pendingPage)
                                ?.findViewWithTag<TabLayout>("homeTitleTab")
                        tabLayout?.getTabAt(pendingTabPosition)?.select()
                    }
                }
                // These resets mirror the ones in the idle callback.
                pendingPage = -1
                pendingTabPosition = -1
            }
        }
    }
}
