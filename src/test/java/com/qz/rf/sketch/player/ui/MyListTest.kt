/*
 * Tests My List's collection and watch-history view models, the collected grid and the editing
 * screens under Robolectric against TestApi's server. newUser logs in under a new random device id
 * before each test, so each test starts with nothing collected or watched. collect saves series by
 * play id one after another. View model results arrive later and are awaited with waitUntil. The
 * UI tests build activities by hand and force layout where the rows must exist.
 */
package com.qz.rf.sketch.player.ui

import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bus.EventBus
import com.qz.rf.sketch.base.ext.kv
import com.qz.rf.sketch.player.R
import com.qz.rf.sketch.player.ui.activity.CollectListActivity
import com.qz.rf.sketch.player.ui.activity.PlayerActivity
import com.qz.rf.sketch.player.ui.activity.waitUntil
import com.qz.rf.sketch.player.ui.activity.setUpScreens
import com.qz.rf.sketch.player.ui.fragment.MyListFragment
import com.qz.rf.sketch.player.ui.fragment.WatchHistoryFragment
import com.qz.rf.sketch.player.ui.adapter.CollectDramaAdapter
import com.qz.rf.sketch.player.ui.viewmodel.CollectListViewModel
import com.qz.rf.sketch.player.ui.viewmodel.WatchHistoryViewModel
import com.tencent.mmkv.MMKV
import config.AppConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import request.TestApi
import util.login
import java.util.UUID

/** My List's view models and grid against the stand-in server, each test as a new user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyListTest {

    @Before
    fun newUser() {
        // Reading the property is enough to get the server set up; the value itself is not used.
        TestApi.server
        MMKV.initialize(RuntimeEnvironment.getApplication())
        AppConfig.app = RuntimeEnvironment.getApplication()
        // A new id per test, so the login below is a user with no collections or history.
        kv().putString("device_id", "mylist-" + UUID.randomUUID())
        // Awaited so every request below runs as this user.
        runBlocking { login().await() }
    }

    /**
     * Each save is awaited before the next, so later ids are collected later.
     */
    private fun collect(vararg playIds: Int) = runBlocking { playIds.forEach { AppConfig.saveCollect(it, true).await() } }

    @Test
    fun collectedSeriesLoadNewestFirstAndPageUntilAnEmptyPage() {
        collect(1, 2, 3, 4, 5)
        val vm = CollectListViewModel()
        vm.getCollectionList(clear = true, showLoading = false)
        waitUntil { vm.pageResult.value != null }
        val first = vm.pageResult.value!!
        // Five collections come back newest first, four per page: 5, 4, 3, 2, then 1, then an
        // empty page that sets over.
        assertEquals(listOf(5, 4, 3, 2), first.datas.map { it.id })
        assertTrue(first.isRefresh)
        assertFalse(first.over)

        vm.getCollectionList(clear = false, showLoading = false)
        waitUntil { vm.pageResult.value !== first }
        val second = vm.pageResult.value!!
        assertEquals(listOf(1), second.datas.map { it.id })
        assertFalse(second.isRefresh)

        vm.getCollectionList(clear = false, showLoading = false)
        waitUntil { vm.pageResult.value !== second }
        assertTrue(vm.pageResult.value!!.over)
        // items gathers every page, five in total.
        assertEquals(5, vm.items.size)
    }

    @Test
    fun nothingCollectedShowsTheEmptyState() {
        val vm = CollectListViewModel()
        // With showLoading true, an empty first page shows the empty state.
        vm.getCollectionList(clear = true, showLoading = true)
        waitUntil { vm.loadingChange.showEmpty.value == true }
        assertTrue(vm.pageResult.value!!.isEmpty())
    }

    @Test
    fun historyShowsTheWatchedSeriesAtItsEpisodeAndEmptyHistoryIsReported() {
        val vm = WatchHistoryViewModel()
        vm.getHistoryList(true, false)
        // With nothing watched, the history first reports empty.
        waitUntil { vm.loadingChange.showEmpty.value == true }

        runBlocking { AppConfig.reportPlayRecord(2, 202, 1, 5, 0, 5, 0, 5).await() }
        vm.getHistoryList(true, false)
        // One reported play record is enough for the series to appear.
        waitUntil { vm.historyResult.value?.datas?.isNotEmpty() == true }
        val drama = vm.historyResult.value!!.datas.single()
        assertEquals(2, drama.id)
        assertEquals(2, drama.latestEpisode)
        assertEquals(202, drama.playEpisodeId)
    }

    @Test
    fun collectFromHistorySavesItAndPostsTheCollectEvent() {
        val vm = WatchHistoryViewModel()
        vm.collectDrama(7, true)
        // The collect event carries the play id and the new state; the collection list then holds
        // that series alone.
        waitUntil { EventBus.collectEvent.value?.playId == 7 }
        assertTrue(EventBus.collectEvent.value!!.isCollect)
        val list = CollectListViewModel()
        list.getCollectionList(clear = true, showLoading = false)
        waitUntil { list.pageResult.value != null }
        assertEquals(listOf(7), list.pageResult.value!!.datas.map { it.id })
    }

    @Test
    fun gridRowShowsEpisodesAndATapOpensThePlayer() {
        collect(4)
        val vm = CollectListViewModel()
        vm.getCollectionList(clear = true, showLoading = false)
        waitUntil { vm.pageResult.value != null }

        // Only created, not started; theme, content and layout are set by hand.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        activity.setTheme(R.style.Theme_Project)
        val adapter = CollectDramaAdapter(false)
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(FrameLayout(activity).apply { addView(list, 1080, 1920) })
        adapter.submitList(vm.pageResult.value!!.datas)
        // Measured and laid out by hand so the row at position 0 has a holder.
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)

        val holder = list.findViewHolderForAdapterPosition(0) as CollectDramaAdapter.CollectDramaHolder
        assertEquals("EP.0/EP.3", holder.binding.progressText.text.toString())
        holder.binding.root.performClick()
        assertEquals(PlayerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theEditButtonOpensTheCollectEditorOrTogglesHistorySelection() {
        setUpScreens()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.setTheme(R.style.Theme_Project)
        val tab = MyListFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // Child fragments attach later, so the test waits for them before clicking.
        waitUntil { tab.childFragmentManager.fragments.isNotEmpty() }
        host.findViewById<android.view.View>(R.id.editButton)!!.performClick()
        // On the collect tab the edit button opens the collection editor.
        assertEquals(CollectListActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)

        // Item 1 is the history page; there the edit button toggles the fragment's editing
        // instead.
        host.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.contentPager)!!.setCurrentItem(1, false)
        waitUntil { tab.childFragmentManager.fragments.any { it is WatchHistoryFragment } }
        // The button ignores a second click within its debounce window.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        host.findViewById<android.view.View>(R.id.editButton)!!.performClick()
        val history = tab.childFragmentManager.fragments.filterIsInstance<WatchHistoryFragment>().single()
        assertTrue(history.editing)
    }

    @Test
    fun theCollectEditorSelectsAllAndItsRemoveDialogOnlyCloses() {
        collect(3, 6)
        setUpScreens()
        val editor = Robolectric.buildActivity(CollectListActivity::class.java).setup().get()
        // Both collected series must be loaded before the buttons are used.
        waitUntil { editor.adapter.items.size == 2 }
        editor.findViewById<android.view.View>(R.id.selectButton)!!.performClick()
        assertTrue(editor.adapter.selectAll)

        editor.findViewById<android.view.View>(R.id.removeButton)!!.performClick()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertEquals("Remove videos", dialog.findViewById<android.widget.TextView>(R.id.titleText)!!.text.toString())
        // The negative button only closes the dialog; both items remain.
        dialog.findViewById<android.view.View>(R.id.negativeButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertEquals(2, editor.adapter.items.size)
    }
}
