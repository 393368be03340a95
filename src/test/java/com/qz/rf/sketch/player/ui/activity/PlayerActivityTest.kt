package com.qz.rf.sketch.player.ui.activity

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DataSourceUtil
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.recyclerview.widget.RecyclerView
import app.player.PlayTracker
import bus.EventBus
import com.qz.rf.sketch.base.data.response.DramaInfo
import com.qz.rf.sketch.base.ext.kvVideo
import com.qz.rf.sketch.base.media.RedirectDataSource
import com.qz.rf.sketch.base.media.RedirectMediaSource
import com.qz.rf.sketch.base.media.RedirectMediaSourceFactory
import com.qz.rf.sketch.player.ui.adapter.PlayerAdapter
import com.qz.rf.sketch.player.ui.viewmodel.PlayerViewModel
import event.CollectEvent
import event.RefreshEvent
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import request.HttpRequest
import java.time.Duration
import request.TestApi
import request.add
import request.await
import util.login

/** The player screen as a drama opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerActivityTest {
    private val server = TestApi.server
    private var controller: ActivityController<PlayerActivity>? = null

    @Before
    fun setUp() {
        setUpScreens()
        runBlocking { login().await() }
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
    }

    /** Opens drama [playId] with the extras the companion puts. */
    private fun open(playId: Int, lastEpisodeId: Int = 0, skipFirstEpisode: Int = 0): PlayerActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PlayerActivity::class.java)
            .putExtra("playId", playId).putExtra("lastEpisodeId", lastEpisodeId)
            .putExtra("skipFirstEpisode", skipFirstEpisode)
        controller = Robolectric.buildActivity(PlayerActivity::class.java, intent).create()
        controller!!.start().postCreate(null).resume().visible()
        return controller!!.get()
    }

    private fun PlayerActivity.current() = waitFor { viewModel.currentEpisode.value }.id

    /** The attached page of the current episode. */
    private fun PlayerActivity.holder(): PlayerAdapter.PlayerHolder = waitFor {
        val list = binding.playerList
        (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
            .filterIsInstance<PlayerAdapter.PlayerHolder>().firstOrNull { it.episode?.id == current() }
    }

    /** Episode [id]'s page holds the shared player, which loads the episode's file from the stand-in server. */
    private fun PlayerActivity.assertPlays(id: Int, file: String) {
        val holder = holder()
        assertEquals(id, holder.episode!!.id)
        val instance = waitFor { PlayTracker.players["${viewModel.playId}_${id}_${holder.episode!!.version}"] }
        assertSame(instance.player, holder.binding.timelineBar.player)
        assertTrue(instance.player.playWhenReady)
        waitFor { server.mediaServed.takeIf { file in it } }
    }

    @Test
    fun aDramaOpensWithOnePagePerEpisodeAndPlaysTheFirst() {
        val player = open(6)
        val pages = waitFor { player.playerAdapter.items.takeIf { it.isNotEmpty() } }
        assertEquals(listOf(601, 602, 603, 604, 605), pages.map { it.id })
        assertEquals(1, player.episodePageAdapter.itemCount)
        player.assertPlays(601, "/media/video/6_1.mp4")
        // Drama 6 has some 1875 collects, shown in thousands.
        assertEquals("1.9K", player.holder().binding.collectButton.text.toString())
    }

    @Test
    fun anEpisodeLoadsThroughTheRedirectFromWhereTheCacheAsks() {
        val app = RuntimeEnvironment.getApplication()
        val item = MediaItem.fromUri("https://localhost/playlist.m3u8?drama_id=6&episode_id=601")
        val factory = RedirectMediaSourceFactory(app).setLoadErrorHandlingPolicy(DefaultLoadErrorHandlingPolicy())
        assertTrue(factory.createMediaSource(item) is RedirectMediaSource)

        // The episode file answers "stub media 6_1.mp4"; the cache asks for it from byte 5 on.
        val source = RedirectDataSource(DefaultDataSource.Factory(app).createDataSource())
        source.open(DataSpec.Builder().setUri(item.localConfiguration!!.uri).setPosition(5).build())
        assertEquals("media 6_1.mp4", String(DataSourceUtil.readToEnd(source)))
        source.close()
    }

    @Test
    fun choosingAnEpisodeInTheSheetPlaysIt() {
        val player = open(6)
        player.holder().binding.seriesButton.performClick()
        idle()
        // The pager's first page is a grid of the drama's five episodes.
        val pages = player.binding.episodePager.getChildAt(0) as RecyclerView
        val sheet = waitFor { (pages.getChildAt(0) as? RecyclerView)?.takeIf { it.childCount == 5 } }
        sheet.getChildAt(2).performClick()
        assertEquals(603, player.viewModel.currentEpisode.value!!.id)
        player.assertPlays(603, "/media/video/6_3.mp4")
    }

    @Test
    fun swipingUpMovesToTheNextEpisode() {
        val player = open(2)
        player.holder()
        player.binding.playerList.smoothScrollToPosition(1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        player.assertPlays(202, "/media/video/2_2.mp4")
    }

    @Test
    fun collectOnThePlayerTogglesItOnTheServersListAndTheButton() {
        var event: CollectEvent? = null
        EventBus.collectEvent.observeForever { event = it }
        val button = open(7).holder().binding.collectButton
        val count = button.text.toString().toInt()
        button.performClick()
        assertEquals(7, waitFor { event }.playId)
        assertTrue(button.isSelected)
        assertEquals("${count + 1}", button.text.toString())
        assertTrue(collected().any { it.playId == 7 })

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        event = null
        button.performClick()
        assertEquals(false, waitFor { event }.isCollect)
        assertEquals(false, button.isSelected)
        assertTrue(collected().none { it.playId == 7 })
    }

    private fun collected() = runBlocking {
        HttpRequest.get(false, "/userZone/collectList").add("page", 1).await<List<DramaInfo>>()
    }

    /** The episode the details put first, by the view model's start rule. */
    private fun startEpisode(playId: Int, lastEpisodeId: Int = 0, skipFirstEpisode: Int = 0): Int {
        val model = PlayerViewModel()
        model.playId = playId
        model.lastEpisodeId = lastEpisodeId
        model.skipFirstEpisode = skipFirstEpisode
        model.getDramaDetail()
        return waitFor { model.currentEpisode.value }.id
    }

    @Test
    fun theGivenEpisodeOrTheOneAfterItOrTheLastWatchedIsWhereTheDramaStarts() {
        assertEquals(102, startEpisode(1, lastEpisodeId = 102))
        assertEquals(202, startEpisode(2, lastEpisodeId = 201, skipFirstEpisode = 1))
        // Skipping past the last episode finds none after it: the first one plays.
        assertEquals(401, startEpisode(4, lastEpisodeId = 403, skipFirstEpisode = 1))
        kvVideo().putInt("last_watch_5", 502)
        assertEquals(502, startEpisode(5))
    }

    @Test
    fun aLockedEpisodeShowsTheLockerWhoseButtonsAreComingSoon() {
        val holder = open(1, lastEpisodeId = 103).holder()
        assertEquals(View.VISIBLE, holder.binding.lockerLayout.visibility)
        holder.binding.unlockButton.performClick()
        assertEquals("Coming Soon", ShadowToast.getTextOfLatestToast())
        ShadowToast.reset()
        holder.binding.advertButton.performClick()
        assertEquals("Coming Soon", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun shareShowsItsToast() {
        open(1).holder().binding.shareButton.performClick()
        idle()
        assertEquals("TODO: Share", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anUnknownDramaPostsARefreshOfThatDrama() {
        var event: RefreshEvent? = null
        EventBus.refreshEvent.observeForever { event = it }
        open(999)
        val posted = waitFor { event }
        assertEquals(2, posted.code)
        assertEquals(999, posted.id)
    }
}
