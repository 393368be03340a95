/*
 * Wraps a media source and passes each overridden call straight to it: listeners, enabling,
 * preparing, period creation and release. The wrapper therefore changes no timing or data. The
 * wrapped source carries out the whole lifecycle of prepare, enable, createPeriod, releasePeriod,
 * disable and release. Any MediaSource member not overridden here uses the interface's own default
 * and never reaches the wrapped source.
 */
package com.qz.rf.sketch.base.media

import android.os.Handler
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.TransferListener
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.source.MediaPeriod
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.media3.exoplayer.upstream.Allocator

@UnstableApi
class RedirectMediaSource(private val upstream: MediaSource) : MediaSource {

    /**
     * DRM and media source events are registered on the wrapped source, so they are raised by it
     * and not by this wrapper.
     */
    override fun addDrmEventListener(handler: Handler, eventListener: DrmSessionEventListener) {
        upstream.addDrmEventListener(handler, eventListener)
    }

    override fun addEventListener(handler: Handler, eventListener: MediaSourceEventListener) {
        upstream.addEventListener(handler, eventListener)
    }

    /**
     * Periods come from the wrapped source and must be handed back through releasePeriod below,
     * which returns them to that same source.
     */
    override fun createPeriod(id: MediaSource.MediaPeriodId, allocator: Allocator, startPositionUs: Long): MediaPeriod {
        return upstream.createPeriod(id, allocator, startPositionUs)
    }

    override fun disable(caller: MediaSource.MediaSourceCaller) {
        upstream.disable(caller)
    }

    override fun enable(caller: MediaSource.MediaSourceCaller) {
        upstream.enable(caller)
    }

    /**
     * The reported item is the wrapped source's, so it matches what the inner factory was given.
     */
    override fun getMediaItem(): MediaItem {
        return upstream.mediaItem
    }

    override fun maybeThrowSourceInfoRefreshError() {
        upstream.maybeThrowSourceInfoRefreshError()
    }

    /**
     * The caller is passed on unchanged, so timeline updates reach it directly from the wrapped
     * source.
     */
    override fun prepareSource(caller: MediaSource.MediaSourceCaller, listener: TransferListener?, playerId: PlayerId) {
        upstream.prepareSource(caller, listener, playerId)
    }

    override fun releasePeriod(mediaPeriod: MediaPeriod) {
        upstream.releasePeriod(mediaPeriod)
    }

    override fun releaseSource(caller: MediaSource.MediaSourceCaller) {
        upstream.releaseSource(caller)
    }

    override fun removeDrmEventListener(eventListener: DrmSessionEventListener) {
        upstream.removeDrmEventListener(eventListener)
    }

    override fun removeEventListener(eventListener: MediaSourceEventListener) {
        upstream.removeEventListener(eventListener)
    }
}
