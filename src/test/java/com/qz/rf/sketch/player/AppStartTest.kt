package com.qz.rf.sketch.player

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.qz.rf.sketch.helper.loadsir.callback.SuccessCallback
import com.qz.rf.sketch.player.ui.activity.MainActivity
import com.qz.rf.sketch.player.ui.activity.SplashActivity
import com.qz.rf.sketch.player.ui.activity.waitFor
import com.qz.rf.sketch.player.ui.fragment.HomeDiscoverFragment
import com.qz.rf.sketch.player.ui.fragment.HomeFragment
import com.qz.rf.sketch.player.ui.fragment.HomeRecommendFragment
import com.qz.rf.sketch.player.ui.fragment.MineFragment
import com.qz.rf.sketch.player.ui.fragment.RewardsFragment
import config.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import request.TestApi
import java.io.File
import java.time.Duration

/**
 * The start path as a phone runs it: App and its startup graph against the stand-in server, the
 * splash until auto login has finished, then the main screen. Also the README's start command: it
 * prints the main screen's visible texts and saves target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Before App starts, so its startup requests reach the stand-in server.
            TestApi.server
        }
    }

    private lateinit var mainController: ActivityController<MainActivity>

    /** The launcher's path: the splash until auto login has finished, then the main screen it opens. */
    private fun startMain(): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next = shadowOf(splash).nextStartedActivity
        // Auto login finishes off the main looper. Real time is waited out in 50 ms steps, up to
        // 30 s, with the looper idled each step to run posted work.
        val deadline = System.currentTimeMillis() + 30_000
        while (next == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(splash).nextStartedActivity
        }
        assertNotNull("the splash opens the next screen once auto login has finished", next)
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // The user info must be set by the time the splash moves on.
        assertNotNull(AppConfig.userInfo)

        // Built from the very intent the splash sent, so its extras reach the main screen.
        mainController = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        val main = mainController.get()
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    /**
     * Pages live in the child managers of the main screen's fragments. single() fails if a page is
     * missing or doubled.
     */
    private inline fun <reified T : Fragment> pageOf(main: MainActivity): T =
        main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<T>().single()

    @Test
    fun launcherGoesThroughTheSplashToTheMainScreenWithItsFourTabs() {
        val main = startMain()
        // Runs the main looper's clock on, so the pending frame lays the page out before it is read and drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val root = main.window.decorView
        val texts = mutableListOf<String>().also { collectTexts(root, it) }
        println("Screen ${main.javaClass.simpleName} shows: ${texts.joinToString(" | ")}")
        assertTrue(texts.containsAll(listOf("Home", "My List", "Rewards", "My")))

        // At least 1 px each way, since createBitmap throws on a zero size.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and the write fails if target does not
        // exist.
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun discoverShowsItsBannerBarOpaqueAtRest() {
        val discover = pageOf<HomeDiscoverFragment>(startMain())
        waitFor { discover.viewModel.discoverResult.value }
        assertEquals(1f, discover.binding.bannerBar.alpha)
    }

    @Test
    fun agreeingOpensForYouWithItsFeedUncovered() {
        val main = startMain()
        // The agreement dialog is expected on a fresh start, and !! fails the test if it is
        // missing.
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.positiveButton)!!.performClick()
        val forYou = pageOf<HomeRecommendFragment>(main)
        waitFor { forYou.viewModel.recommendResult.value }
        val layout = forYou.uiStatusManger.loadLayout
        assertEquals(SuccessCallback::class.java, layout.currentCallback)
        // One child means the content alone, with no status page over the feed.
        assertEquals(1, layout.childCount)
    }

    @Test
    fun earnRewardsAndGoToPlayMoveTheMainScreenToTheirPages() {
        val main = startMain()
        // Single task, so a new start reaches this instance through its new intent, as deliver
        // imitates.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, main.packageManager.getActivityInfo(main.componentName, 0).launchMode)
        val pager = main.binding.mainViewPager
        val navigation = main.binding.mainNavigation
        val pages = main.supportFragmentManager.fragments
        // Home shows For You once the agreement is accepted, on this start or an earlier one.
        ShadowDialog.getLatestDialog()?.findViewById<Button>(R.id.positiveButton)?.performClick()
        val home = pages.filterIsInstance<HomeFragment>().single()
        assertEquals(1, home.binding.contentPager.currentItem)
        /** Hands the main screen the intent that [tap] starts, as the single-task screen gets it. */
        fun deliver(tap: () -> Unit) {
            tap()
            // newIntent hands the captured intent to the existing screen instead of creating
            // another.
            mainController.newIntent(shadowOf(main).nextStartedActivity)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            // Every tab must be enabled again after the switch.
            assertTrue((0 until navigation.menu.size()).all { navigation.menu.getItem(it).isEnabled })
        }

        navigation.selectedItemId = R.id.tabMy
        shadowOf(Looper.getMainLooper()).idle()
        // Earn rewards leads to page 2 with the archives tab selected.
        deliver { pages.filterIsInstance<MineFragment>().single().binding.earnRewardsLayout.performClick() }
        assertEquals(2, pager.currentItem)
        assertEquals(R.id.tabArchives, navigation.selectedItemId)

        // Row 1 of the task list holds the go-to-play button.
        val goToPlay = pages.filterIsInstance<RewardsFragment>().single().binding.taskList
            .findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btnGotoPlay)!!
        deliver { goToPlay.performClick() }
        assertEquals(0, pager.currentItem)
        assertEquals(R.id.tabHome, navigation.selectedItemId)
        // Go to play also moves Home to its first tab.
        assertEquals(0, home.binding.contentPager.currentItem)
        // Once more, while Home is already shown.
        deliver { goToPlay.performClick() }
        assertEquals(0, pager.currentItem)

        // A tab position for a page that has no tabs.
        deliver { main.startActivity(Intent(main, MainActivity::class.java).putExtra("pageIndex", 3).putExtra("subPageIndex", 0)) }
        assertEquals(3, pager.currentItem)
    }

    private fun collectTexts(view: View, into: MutableList<String>) {
        // Skips hidden and off-screen views, so only texts the user can see are collected.
        if (!view.isShown || !view.getGlobalVisibleRect(Rect())) return
        if (view is TextView && view.text.isNotBlank()) into.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), into)
    }
}
