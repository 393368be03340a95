/*
 * Coordinates shared player instances across renders and tracks which one slot is playing.
 * Instances are kept per drama, episode and resolution key, and every render registered for that
 * key shares the same instance. renders and playerOrder are parallel lists in which each index
 * pairs a render with its instance. Each instance separately decides which of its renders has the
 * output attached. For each render, call registerRender, then acquirePlayer or togglePlayer, then
 * releaseRender, and finally unregisterRender; its checks throw if the active render was not
 * released first.
 */
package app.player

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import com.kunminx.architecture.domain.message.MutableResult
import com.qz.rf.sketch.helper.ext.assertMainThread
import config.AppConfig.log
import config.AppConfig.showToast
import java.util.LinkedList
import okhttp3.internal.toHexString

// 管理所有的播放器实例
object PlayTracker {
    /**
     * Holds one instance per key. An entry is removed only when its last render is unregistered.
     */
    val players = HashMap<String, PlayerInstance>()
    val renders = LinkedList<PlayerAttachable>()
    val playerOrder = LinkedList<PlayerInstance>()
    /**
     * The index into renders and playerOrder of the playing slot, or -1 when nothing is playing.
     */
    var activeIndex: Int = -1
    val result = MutableResult<String>()

    /**
     * 注册渲染，用于加入队列
     *
     * @param dramaId 剧ID
     * @param episodeId 剧集ID
     * @param resolution 分辨率
     * @param render 渲染
     */
    // 注册渲染，用于加入队列
    fun registerRender(
        dramaId: Int,
        episodeId: Int,
        resolution: Int,
        render: PlayerAttachable,
    ) {
        // None of this state is locked, so each public method begins with the main-thread check.
        assertMainThread()
        //拼接 key
        val key = "${dramaId}_${episodeId}_$resolution"

        //取出播放器实例，如果取不到则创建，通过key
        val player = players[key] ?: run {
            // Built only the first time a key is registered, for example key 12_3_720 for drama
            // 12, episode 3, resolution 720. Later registrations reuse the same instance.
            PlayerInstance(
                dramaId,
                episodeId,
                resolution,
            ).also {
                assertMainThread()
                log("Prepare $it")
                it.player.repeatMode = Player.REPEAT_MODE_OFF
                it.player.addListener(it.recorder)
                // The drama, episode and resolution are carried as query parameters of this URI.
                val item = MediaItem.fromUri(
                    "https://localhost/playlist.m3u8?drama_id=$dramaId&episode_id=$episodeId&version=$resolution"
                )
                // An IllegalStateException during setup only shows a toast; the instance is still
                // stored below.
                try {
                    it.player.setMediaItem(item)
                    it.player.prepare()
                    it.player.seekTo(0L)
                } catch (e: IllegalStateException) {
                    showToast(e.message)
                }
                players[key] = it
            }
        }
        // A render may be registered only once. A repeat throws, even after a new instance has
        // already been stored.
        check(!renders.contains(render)) { "Registered render: $render" }
        log("Register player $player for $key")
        //加入渲染，并加入队列，也就是播放列表顺序
        renders.addFirst(render)
        playerOrder.addFirst(player)
        //队首插入后，激活索引随之后移
        if (activeIndex >= 0) {
            // For example, active slot 1 becomes 2 after the insertion at index 0, so it still
            // points at the same render.
            activeIndex++
        }
        logRenders()

        //在播放器实例中注册渲染
        assertMainThread()
        check(!player.renders.contains(render)) { "Registered render: $render" }
        log("Register render $render in $player")
        player.renders.addFirst(render)
        if (player.activeIndex >= 0) {
            player.activeIndex++
        }
        player.logRenders()
    }

    /**
     * 激活播放器
     * @param dramaId 剧ID
     * @param episodeId 剧集ID
     * @param resolution 分辨率
     * @param render 渲染
     */
    fun acquirePlayer(
        dramaId: Int,
        episodeId: Int,
        resolution: Int,
        render: PlayerAttachable,
    ) {
        assertMainThread()
        val key = "${dramaId}_${episodeId}_$resolution"
        // The instance first tries to attach its output to this render; the tracker then decides
        // playback.
        val player = players[key]
        player?.acquireRender(render)



        // An unregistered render throws here. Its index selects the paired instance in
        // playerOrder.
        val nextIndex = renders.indexOf(render)
        check(nextIndex >= 0) { "Unregister render: $render" }
        log("Acquire player $player for $key")
        val nextPlayer = playerOrder[nextIndex]
        // Playback changes only if the instance reports this render as its active one. Playback
        // starts when nothing is playing. If the playing slot has the same instance, only the
        // index moves. A different instance that is already playing keeps playing.
        if (nextPlayer.isActive(render)) {
            if (activeIndex == -1) {
                nextPlayer.togglePlayback(true)
                activeIndex = nextIndex
            } else if (playerOrder[activeIndex] == nextPlayer) {
                activeIndex = nextIndex
            }
        }
        logRenders()
    }

    /**
     *  释放播放器
     * @param dramaId 剧ID
     * @param episodeId 剧集ID
     * @param resolution 分辨率
     * @param render 渲染
     */
    fun releaseRender(
        dramaId: Int,
        episodeId: Int,
        resolution: Int,
        render: PlayerAttachable,
    ) {
        assertMainThread()
        val key = "${dramaId}_${episodeId}_$resolution"
        // Releasing runs in two phases. First the instance's output is handed to another render,
        // then playback is handed to another slot.
        val player = players[key]
        if (player != null) {
            assertMainThread()
            val index = player.renders.indexOf(render)
            check(index >= 0) { "Unregister render: $render" }
            log("Release render $render in $player")
            if (index == player.activeIndex) {
                //切换到下一个可挂载的渲染
                for ((nextIndex, next) in player.renders.withIndex()) {
                    if (nextIndex == index || !next.isActive) {
                        continue
                    }
                    log("Attach render $next")
                    next.attachPlayer(player.player)
                    player.activeIndex = nextIndex
                    player.forceAttach = false
                    break
                }
                // When a successor was found, activeIndex has moved and the old render is
                // detached. With no successor, the render stays attached and forceAttach lets
                // unregisterRender detach it later.
                if (index != player.activeIndex) {
                    log("Detach render $render")
                    render.detachPlayer(player.player)
                } else {
                    player.forceAttach = true
                }
            }
            player.logRenders()
        }

        val renderIndex = renders.indexOf(render)
        check(renderIndex >= 0) { "Unregister render: $render" }
        log("Release player $player for $key")
        // Only releasing the playing slot changes playback.
        if (renderIndex == activeIndex) {
            val renderPlayer = playerOrder[activeIndex]
            activeIndex = -1
            // The first other slot whose instance reports its render as active takes over. For
            // example, with renders [A, B] on one instance and A playing, B received the output
            // above, so releasing A moves activeIndex to 1 without toggling playback.
            for ((index, nextPlayer) in playerOrder.withIndex()) {
                if (index != renderIndex && nextPlayer.isActive(renders[index])) {
                    if (nextPlayer != renderPlayer) {
                        renderPlayer.togglePlayback(false)
                        nextPlayer.togglePlayback(true)
                    }
                    activeIndex = index
                    break
                }
            }
            // No slot qualified, so playback pauses and nothing is tracked as playing.
            if (activeIndex == -1) {
                renderPlayer.togglePlayback(false)
            }
        }
        logRenders()
    }

    //取消注册渲染，逆向销毁播放器实例
    fun unregisterRender(
        dramaId: Int,
        episodeId: Int,
        resolution: Int,
        render: PlayerAttachable,
    ) {
        assertMainThread()
        val key = "${dramaId}_${episodeId}_$resolution"
        val player = players[key]
        if (player != null) {
            assertMainThread()
            val index = player.renders.indexOf(render)
            check(index >= 0) { "Unregister render: $render" }
            log("Unregister render $render in $player")
            if (index == player.activeIndex) {
                // The attached render can be removed only after releaseRender has left it in
                // forceAttach.
                check(player.forceAttach) { "Render[${player.activeIndex}] is rendering" }
                log("Detach render $render")
                render.detachPlayer(player.player)
                player.activeIndex = -1
                player.forceAttach = false
            }
            player.renders.removeAt(index)
            // Removing a render that sits before the attached one shifts the attached index down,
            // for example from 2 to 1 after removing index 0.
            if (index < player.activeIndex) {
                player.activeIndex -= 1
            }
            player.logRenders()
            // With no renders left, the ExoPlayer is released and the key is dropped, so a later
            // registerRender builds a fresh instance.
            if (player.renders.isEmpty()) {
                assertMainThread()
                log("Release $player")
                player.player.removeListener(player.recorder)
                player.player.release()
                players.remove(key)
            }
        }

        val renderIndex = renders.indexOf(render)
        check(renderIndex >= 0) { "Unregister render: $render" }
        log("Unregister player $player for $key")
        // The playing slot must be released before it can be unregistered.
        check(renderIndex != activeIndex) { "Player[$activeIndex] is playing" }
        renders.removeAt(renderIndex)
        playerOrder.removeAt(renderIndex)
        if (renderIndex < activeIndex) {
            activeIndex -= 1
        }
        logRenders()
    }


    //切换播放器的播放状态
    fun togglePlayer(
        dramaId: Int,
        episodeId: Int,
        resolution: Int,
        render: PlayerAttachable,
        playWhenReady: Boolean?,
    ) {
        assertMainThread()
        val key = "${dramaId}_${episodeId}_$resolution"
        // Works like acquirePlayer, except that a slot whose instance reports this render as
        // active takes playback from any other instance.
        val player = players[key]
        player?.acquireRender(render)
        val nextIndex = renders.indexOf(render)
        check(nextIndex >= 0) { "Unregister render: $render" }
        log("Toggle player $player for $key")
        // For the same slot, playWhenReady is passed through, and null flips between play and
        // pause.
        if (activeIndex == nextIndex) {
            player?.togglePlayback(playWhenReady)
        } else {
            val nextPlayer = playerOrder[nextIndex]
            if (nextPlayer.isActive(render)) {
                // A different playing instance is paused first. If the playing slot has the same
                // instance, only the index moves.
                if (activeIndex >= 0) {
                    playerOrder[activeIndex].let {
                        if (nextPlayer != it) {
                            it.togglePlayback(false)
                            nextPlayer.togglePlayback(true)
                        }
                    }
                } else {
                    nextPlayer.togglePlayback(true)
                }
                activeIndex = nextIndex
            }
            logRenders()
        }
    }


    //打印日志
    fun logRenders() {
        // Prints each render as its class name and hex hash code, marking the playing slot with
        // (*).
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

}
