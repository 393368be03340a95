package com.qz.rf.sketch.player.ui.adapter

import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.player.PlayTracker
import com.qz.rf.sketch.base.data.response.DramaInfo
import com.qz.rf.sketch.base.data.response.HomeRecommendBean
import com.qz.rf.sketch.helper.ext.linear
import com.qz.rf.sketch.player.ui.activity.setUpScreens
import com.qz.rf.sketch.player.ui.activity.waitFor
import com.qz.rf.sketch.player.ui.viewmodel.HomeRecommendViewModel
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import request.HttpRequest
import request.TestApi
import request.add
import request.await
import util.login

/** The For You feed as the fragment joins it: view model, adapter, paged list and PlayTracker. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeRecommendFeedTest {
    /**
     * Reading the server here starts the shared test server and sets api.base.url before the first
     * request.
     */
    private val server = TestApi.server
    private lateinit var adapter: HomeRecommendAdapter
    private lateinit var list: RecyclerView
    private lateinit var beans: List<HomeRecommendBean>
    private var destroyed = false

    @Before
    fun setUp() {
        setUpScreens()
        runBlocking { login().await() }
        val viewModel = HomeRecommendViewModel()
        viewModel.getList(renew = true, index = true)
        // Returns once recommendResult holds the first page; its datas are the beans the adapter
        // is given.
        val page = waitFor { viewModel.recommendResult.value }
        beans = page.datas
        adapter = HomeRecommendAdapter(viewModel)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        list = RecyclerView(activity).apply {
            linear()
            adapter = this@HomeRecommendFeedTest.adapter
        }
        PagerSnapHelper().attachToRecyclerView(list)
        activity.setContentView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        adapter.start()
        adapter.submitList(beans)
        // Runs 100 ms of main-looper time so the first holder is bound and has its player before a
        // test looks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @After
    fun tearDown() {
        // Tests that call destroy() themselves set destroyed, so stop and destroyHolders never run
        // twice.
        if (!destroyed) destroy()
    }

    /** What the fragment does on pause and when its view goes. */
    private fun destroy() {
        destroyed = true
        adapter.stop()
        adapter.destroyHolders()
    }

    private fun holder() = list.findViewHolderForAdapterPosition(0) as HomeRecommendAdapter.VideoHolder

    @Test
    fun feedShowsOnePagePerItemFromHome() {
        assertTrue(beans.size > 1)
        assertEquals(beans.size, adapter.itemCount)
        // Each page fills the whole height of the list.
        assertEquals(list.height, list.getChildAt(0).height)
        assertEquals(beans[0].name, holder().binding.titleText.text.toString())
        assertEquals("Episode ${beans[0].episode}", holder().binding.episodeText.text.toString())
        // Drama 1 has some 1520 collects, shown in thousands.
        assertEquals("1.5K", holder().binding.collectButton.text.toString())
    }

    @Test
    fun visibleHolderHasTheSharedPlayerUntilItIsDestroyed() {
        val bean = beans[0]
        // PlayTracker keys its players as playId_id_version.
        val instance = PlayTracker.players["${bean.playId}_${bean.id}_${bean.version}"]!!
        val holder = holder()
        assertSame(instance.player, holder.binding.timelineBar.player)
        assertTrue(instance.player.playWhenReady)

        destroy()
        assertNull(holder.binding.timelineBar.player)
        // Destroying the holders leaves no tracked player behind.
        assertTrue(PlayTracker.players.isEmpty())
    }

    @Test
    fun tapOnThePlayerPausesPlayback() {
        val bean = beans[0]
        val player = PlayTracker.players["${bean.playId}_${bean.id}_${bean.version}"]!!.player
        // The stand-in episode file can't be decoded, and a failed player shows its play button: load it again.
        player.prepare()
        assertTrue(player.playWhenReady)

        holder().binding.player.performClick()
        assertFalse(player.playWhenReady)
    }

    @Test
    fun collectPostsToTheServerAndTheEventUpdatesTheHolder() {
        val bean = beans[0]
        val button = holder().binding.collectButton
        assertFalse(button.isSelected)
        val count = bean.totalCollect

        button.performClick()
        // The collect answer comes from another thread; waitFor runs the looper until the button
        // turns selected.
        waitFor { button.isSelected.takeIf { it } }
        // The expected text uses the bean's own getTotalCollect for count + 1, so the assert
        // follows its rounding.
        assertEquals(HomeRecommendBean(totalCollect = count + 1).getTotalCollect(), button.text.toString())
        val collected = runBlocking {
            // The server side as well: its collect list must now hold this drama's playId.
            HttpRequest.get(false, "/userZone/collectList").add("page", 1).await<List<DramaInfo>>()
        }
        assertTrue(collected.any { it.playId == bean.playId })
    }

    @Test
    fun shareShowsItsToast() {
        holder().binding.shareButton.performClick()
        // Runs pending main-thread work before the latest toast is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("TODO: Share", ShadowToast.getTextOfLatestToast())
    }
}
