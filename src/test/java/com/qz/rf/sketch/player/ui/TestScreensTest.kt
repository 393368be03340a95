package com.qz.rf.sketch.player.ui

import android.app.ActivityThread
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.qz.rf.sketch.helper.base.AppContextHolder
import com.qz.rf.sketch.player.R
import com.qz.rf.sketch.player.login.LoginActivity
import com.qz.rf.sketch.player.ui.activity.ListActivity
import com.qz.rf.sketch.player.ui.activity.TestActivity
import com.qz.rf.sketch.player.ui.activity.setUpScreens
import com.qz.rf.sketch.player.ui.adapter.TestAdapter
import com.qz.rf.sketch.player.ui.fragment.ListFragment
import com.qz.rf.sketch.player.ui.fragment.UserFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import request.TestApi
import support.ShareOwnerRegistry
import java.time.Duration

/** The debug screens: the paged test list from the stand-in server, its tabs, and the user screen's message dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TestScreensTest {
    private val server = TestApi.server

    @Before
    fun setUp() {
        setUpScreens()
        ShareOwnerRegistry.instances.clear()
    }

    /** Runs the main looper, moving its clock on, until [done] holds; the server answers on other threads. */
    private fun runUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun ids(list: RecyclerView) = (list.adapter as TestAdapter).items.map { (it as Map<*, *>)["id"] }

    @Test
    fun listRefreshesPagesAndStopsAtTheLastPage() {
        val activity = Robolectric.buildActivity(ListActivity::class.java).setup().get()
        val list = activity.binding.recyclerView
        val model = activity.viewModel
        runUntil { list.adapter!!.itemCount > 0 }
        assertEquals(listOf(1.0, 2.0, 3.0, 4.0), ids(list))

        model.getList(false, false)
        runUntil { list.adapter!!.itemCount > 4 }
        assertEquals(listOf(1.0, 2.0, 3.0, 4.0, 5.0), ids(list))
        // article/list/1/json was the last page: the list asks for no more.
        assertFalse(activity.binding.smartRefresh.autoLoadMore())

        model.getList(true, false)
        runUntil { list.adapter!!.itemCount == 4 }
        model.getList(false, false)
        runUntil { list.adapter!!.itemCount == 5 }
        assertEquals(listOf(1.0, 2.0, 3.0, 4.0, 5.0), ids(list))
    }

    @Test
    fun testScreenShowsThreeTabsOfTheList() {
        val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        val tabs = activity.binding.testTableLayout
        assertEquals(listOf("页面1", "页面2", "页面3"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        shadowOf(Looper.getMainLooper()).idle()
        val pages = activity.supportFragmentManager.fragments
        assertEquals(3, pages.size)
        assertTrue(pages.all { it is ListFragment })
        val shown = pages.first() as ListFragment
        runUntil { shown.binding.recyclerView.adapter!!.itemCount > 0 }
        assertEquals(listOf(1.0, 2.0, 3.0, 4.0), ids(shown.binding.recyclerView))
    }

    private fun userScreen(): Fragment {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = UserFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun buttonsOpenTheTestScreensAndTheLogin() {
        val fragment = userScreen()
        val view = fragment.requireView()
        // The test screens start from the application the app holds (in a test run, the first test's),
        // outside any activity task: that application's instrumentation records them.
        val thread = ReflectionHelpers.getField<ActivityThread>(AppContextHolder.getAppContext().baseContext, "mMainThread")
        val started = { ReflectionHelpers.callInstanceMethod<Intent>(Shadow.extract(thread.instrumentation), "getNextStartedActivity").component!!.className }
        view.findViewById<android.view.View>(R.id.testPageBtn)!!.performClick()
        assertEquals(TestActivity::class.java.name, started())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.findViewById<android.view.View>(R.id.testListBtn)!!.performClick()
        assertEquals(ListActivity::class.java.name, started())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.findViewById<android.view.View>(R.id.loginBtn)!!.performClick()
        val login = shadowOf(fragment.requireActivity()).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, login.intent.component!!.className)
        assertEquals(10001, login.requestCode)
    }

    @Test
    fun dialogButtonShowsTheMessageWithOnlyItsConfirmButton() {
        val fragment = userScreen()
        fragment.requireView().findViewById<android.view.View>(R.id.testDialogBtn)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("弹窗", dialog.findViewById<TextView>(R.id.tv_ui_title)!!.text.toString())
        assertEquals("弹窗正文", dialog.findViewById<TextView>(R.id.tv_message_message)!!.text.toString())
        assertFalse(dialog.findViewById<TextView>(R.id.tv_ui_cancel)!!.isShown)
        dialog.findViewById<TextView>(R.id.tv_ui_confirm)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }
}
