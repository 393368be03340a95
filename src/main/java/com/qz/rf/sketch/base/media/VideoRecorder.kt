/*
 * Tracks play spans of one player on one video. When playback starts it records the start wall
 * time, elapsed time and position, saves the position every 10 s under a key built from both ids,
 * and schedules a report at the configured interval. When playback stops it reports the final span
 * and stores the resume point, or 0 once the end is reached. Reports run in coroutines, and a
 * failure is sent back to a main-looper handler.
 */
package com.qz.rf.sketch.base.media

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.text.format.DateUtils
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import bus.EventBus
import com.qz.rf.sketch.base.ext.kvVideo
import config.AppConfig
import config.AppConfig.log
import config.AppConfig.errorCode
import config.AppConfig.reportPlayRecord
import com.qz.rf.sketch.helper.ext.CoroutineExt
import event.RefreshEvent
import kotlinx.coroutines.launch

class VideoRecorder(private val videoId: Int, private val playerId: Int, player: ExoPlayer) : Player.Listener, Handler.Callback, Runnable {
    /**
     * These three fields mark the start of the current span: wall time for the report, elapsed
     * realtime for measuring, and position. Each cut, pause or end resets all three together.
     */
    private var startWallTime = 0L
    private var startElapsedTime = 0L
    private var lastPosition = 0L
    private val player: Player = player
    private val handler = Handler(Looper.getMainLooper(), this)
    /**
     * The config value in seconds is turned into milliseconds, for example 30 becomes 30,000; it
     * is read once, when the recorder is created.
     */
    private val reportInterval =  AppConfig.getConfig().system.playReportInterval * DateUtils.SECOND_IN_MILLIS

    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            // Message 0 saves the current position and reschedules itself, which forms a 10-second
            // save loop while playing.
            0 -> {
                kvVideo().putLong("last_watch_${videoId}_$playerId", player.currentPosition)
                handler.sendEmptyMessageDelayed(0, DateUtils.SECOND_IN_MILLIS * 10)
            }
            1 -> {
                    val t = msg.obj
                    if (t is Throwable) {
                        // Only this error code posts a refresh event of type 2 for this video; any
                        // other failure is dropped after the log in report.
                        if (1020100 == errorCode(t)) {
                            EventBus.refreshEvent.value = RefreshEvent(2, videoId)
                        }
                }
            }
        }
        return true
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            startWallTime = System.currentTimeMillis()
            startElapsedTime = SystemClock.elapsedRealtime()
            lastPosition = player.currentPosition

            log("Play Player($playerId). position = $lastPosition")
            log("Delay ${reportInterval}MS report")
            // Starts both loops: the delayed report check in run and an immediate position save.
            handler.postDelayed(this, reportInterval)
            handler.sendEmptyMessage(0)
        } else {
            val wallTime = startWallTime
            val elapsedTime = startElapsedTime
            val position = lastPosition
            val endWallTime = System.currentTimeMillis()
            val endElapsedTime = SystemClock.elapsedRealtime()
            // The end position is estimated as the start position plus the elapsed real time. For
            // example, a start of 5,000 ms with 12,000 ms elapsed gives 17,000.
            val duration = endElapsedTime - elapsedTime
            val currentPosition = position + duration
            startWallTime = endWallTime
            startElapsedTime = endElapsedTime
            lastPosition = player.currentPosition
            // An estimate at or past the duration counts as finished, reported with reason 2, and
            // the resume point is reset. Otherwise the span is reported with reason 1 and the
            // player's real position is kept.
            if (currentPosition >= player.duration) {
                log("Stop Player($playerId). position = $currentPosition")
                CoroutineExt.scope.launch {
                    report(
                        duration, position, currentPosition, wallTime, endWallTime, 2
                    )
                }

                kvVideo().putLong("last_watch_${videoId}_$playerId", 0)
            } else {
                log("Pause Player($playerId). position = $currentPosition")
                CoroutineExt.scope.launch {
                    report(
                        duration,
                        position,
                        currentPosition,
                        wallTime,
                        endWallTime,
                        1
                    )
                }

                kvVideo().putLong("last_watch_${videoId}_$playerId", player.currentPosition)
            }

            // Both loops are stopped so that nothing is reported or saved while playback is
            // stopped.
            handler.removeCallbacks(this)
            handler.removeMessages(0)
        }
    }

    override fun run() {
        val wallTime = startWallTime
        val elapsedTime = startElapsedTime
        val position = lastPosition
        val endWallTime = System.currentTimeMillis()
        val endElapsedTime = SystemClock.elapsedRealtime()
        val duration = endElapsedTime - elapsedTime
        val currentPosition = position + duration
        // A span is cut only after strictly more than the interval has passed. For example, with a
        // 30,000 ms interval and 29,500 ms elapsed, the check runs again in 500 ms.
        if (duration > reportInterval) {
            startWallTime = endWallTime
            startElapsedTime = endElapsedTime
            // The new span starts from the player's real position, which corrects any drift in the
            // estimate; periodic cuts use reason 0.
            lastPosition = player.currentPosition

            log("Cut Player($playerId). position = $currentPosition")
            CoroutineExt.scope.launch {
                report(
                    duration,
                    position,
                    currentPosition,
                    wallTime,
                    endWallTime,
                    0
                )
            }
            log("Delay ${reportInterval}MS report")
            handler.postDelayed(this, reportInterval)
        } else {
            val nextReport = reportInterval - duration
            log("Delay ${nextReport}MS retry")
            handler.postDelayed(this, nextReport)
        }
    }

    /**
     * Sends one span and waits for the server. Any throwable, cancellation included, is logged and
     * passed to the handler as message 1, so the error-code check runs on the main looper.
     */
    private suspend fun report(
        duration: Long,
        startPosition: Long,
        endPosition: Long,
        startWallTime: Long,
        endWallTime: Long,
        reason: Int
    ) {
        try {
            log("Player($playerId) start report: $duration, $startPosition-$endPosition, $startWallTime-$endWallTime")
            reportPlayRecord(
                videoId,
                playerId,
                reason,
                duration,
                startWallTime,
                endWallTime,
                startPosition,
                endPosition
            ).await()
            log("Player($playerId) report success")
        } catch (e: Throwable) {
            log("Player($playerId) report failure: ${e.message}")
            handler.sendMessage(handler.obtainMessage(1, e))
        }
    }

}
