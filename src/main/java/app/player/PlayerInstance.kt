/*
 * Owns one ExoPlayer for an episode and decides which of its registered renders has the player's
 * output attached. PlayTracker fills and trims renders, adding new entries at the front.
 * activeIndex is the attached render's position, or -1 when none is attached. forceAttach marks an
 * attached render that stays attached only because no other render could take over when it was
 * released.
 */
package app.player

import androidx.media3.common.util.Util
import androidx.media3.exoplayer.ExoPlayer
import com.qz.rf.sketch.base.media.RedirectMediaSourceFactory
import com.qz.rf.sketch.base.media.VideoRecorder
import com.qz.rf.sketch.helper.base.AppContextHolder
import com.qz.rf.sketch.helper.ext.assertMainThread
import config.AppConfig.log
import java.util.LinkedList
import okhttp3.internal.toHexString

class PlayerInstance(
    val dramaId: Int,
    val episodeId: Int,
    resolution: Int,
) {
    val player = ExoPlayer.Builder(AppContextHolder.getAppContext())
        .setMediaSourceFactory(RedirectMediaSourceFactory(AppContextHolder.getAppContext()))
        .build()
    val renders = LinkedList<PlayerAttachable>()
    var activeIndex = -1
    var forceAttach = false
    val recorder = VideoRecorder(dramaId, episodeId, player)
    /**
     * true plays, false pauses, and null flips the state depending on whether the play button
     * would be shown.
     */
    fun togglePlayback(playWhenReady: Boolean?) {
        assertMainThread()
        when (playWhenReady) {
            true -> {
                log("Play $this")
                Util.handlePlayButtonAction(player)
            }

            false -> {
                log("Pause $this")
                Util.handlePauseButtonAction(player)
            }

            null -> {
                if (Util.shouldShowPlayButton(player)) {
                    log("Play $this")
                    Util.handlePlayButtonAction(player)
                } else {
                    log("Pause $this")
                    Util.handlePauseButtonAction(player)
                }
            }
        }
    }

    fun acquireRender(render: PlayerAttachable) {
        assertMainThread()
        val nextIndex = renders.indexOf(render)
        check(nextIndex >= 0) { "Unregister render: $render" }
        log("Acquire render $render in $this")
        // A render behind the attached one is ignored unless nothing is attached or the attached
        // render is held by forceAttach. For example, with index 0 attached, a request from index
        // 2 does nothing.
        if (activeIndex != -1 && !forceAttach && nextIndex > activeIndex) {
            // ignore
        } else if (render.isActive) {
            if (nextIndex != activeIndex) {
                log("Attach render $render")
                // The new render is attached before the old one is detached.
                render.attachPlayer(player)
                if (activeIndex >= 0) {
                    log("Detach render ${renders[activeIndex]}")
                    renders[activeIndex].detachPlayer(player)
                }
                activeIndex = nextIndex
            }
            // This line is also reached when the render is already attached, so a pending
            // forceAttach is cleared.
            forceAttach = false
        }
        logRenders()
    }

    fun isActive(render: PlayerAttachable): Boolean {
        assertMainThread()
        return activeIndex == renders.indexOf(render) && !forceAttach && render.isActive
    }

    fun logRenders() {
        val builder = StringBuilder()
        renders.forEachIndexed { index, render ->
            builder.append("[").append(render::class.java.simpleName).append("@")
                .append(render.hashCode().toHexString())
            if (activeIndex == index) {
                builder.append("(*)")
            }
            builder.append("]")
        }
        log(builder.toString())
    }

    /**
     * The resolution is not part of this text, so instances for the same episode log alike.
     */
    override fun toString() = "Player@${dramaId}_${episodeId}"
}
