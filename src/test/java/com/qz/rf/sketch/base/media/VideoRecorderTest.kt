/*
 * Runs VideoRecorder against TestApi's server after a device login. A play-then-pause span on a
 * real ExoPlayer should be reported, so that drama 2 shows up in the watch history. An unknown
 * drama id should instead make the recorder post a refresh event. Both results arrive
 * asynchronously, so the tests poll with waitFor.
 */
package com.qz.rf.sketch.base.media

import android.app.Application
import androidx.media3.exoplayer.ExoPlayer
import bus.EventBus
import com.qz.rf.sketch.base.data.response.DramaInfo
import com.qz.rf.sketch.player.ui.activity.setUpScreens
import com.qz.rf.sketch.player.ui.activity.waitFor
import config.AppConfig
import event.RefreshEvent
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import request.HttpRequest
import request.TestApi
import request.add
import request.await
import util.login

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoRecorderTest {
    private val server = TestApi.server
    private lateinit var player: ExoPlayer

    @Before
    fun setUp() {
        setUpScreens()
        // Blocks until the device login has answered, before any recorder runs.
        runBlocking { login().await() }
        player = ExoPlayer.Builder(AppConfig.app).build()
    }

    @After
    fun tearDown() {
        player.release()
    }

    @Test
    fun aPlayedSpanIsReportedAsWatched() {
        val recorder = VideoRecorder(2, 201, player)
        // Switching isPlaying on and then off marks one played span, even though the player has no
        // media.
        recorder.onIsPlayingChanged(true)
        recorder.onIsPlayingChanged(false)

        // Polls the first history page until it lists playId 2.
        val history = waitFor {
            runBlocking { HttpRequest.get(false, "/userZone/historyList").add("page", 1).await<List<DramaInfo>>() }
                .takeIf { list -> list.any { it.playId == 2 } }
        }
        assertEquals(2, history.first().playId)
    }

    @Test
    fun anInvalidDramaPostsADramaRefresh() {
        var event: RefreshEvent? = null
        EventBus.refreshEvent.observeForever { event = it }
        val recorder = VideoRecorder(9999, 1, player)
        recorder.onIsPlayingChanged(true)
        recorder.onIsPlayingChanged(false)

        val posted = waitFor { event }
        // The posted refresh carries code 2 and the id of the rejected drama.
        assertEquals(2, posted.code)
        assertEquals(9999, posted.id)
    }
}
