/*
 * Creates media sources through a default factory that loads through the cached, redirecting data
 * sources, then wraps each result in RedirectMediaSource. The supported types and any DRM or
 * error-policy settings are those of the inner factory.
 */
package com.qz.rf.sketch.base.media

import android.app.Application
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import androidx.media3.extractor.DefaultExtractorsFactory

@UnstableApi
class RedirectMediaSourceFactory(context: Application) : MediaSource.Factory {

    /**
     * Every source this inner factory creates reads its data through the cache and redirect layers
     * built by RedirectDataSourceFactory.
     */
    private val mediaSourceFactory = DefaultMediaSourceFactory(
        RedirectDataSourceFactory(context),
        DefaultExtractorsFactory()
    )

    /**
     * Reports exactly the types the inner factory supports; this class adds none.
     */
    override fun getSupportedTypes() = mediaSourceFactory.supportedTypes

    override fun createMediaSource(mediaItem: MediaItem): MediaSource {
        // The inner factory chooses the kind of source from the item, and the wrapper only
        // forwards to it.
        val mediaSource = mediaSourceFactory.createMediaSource(mediaItem)
        return RedirectMediaSource(mediaSource)
    }

    /**
     * These setters configure the inner factory and return this one, so chained calls keep the
     * redirect wrapping.
     */
    override fun setDrmSessionManagerProvider(drmSessionManagerProvider: DrmSessionManagerProvider): MediaSource.Factory = apply { mediaSourceFactory.setDrmSessionManagerProvider(drmSessionManagerProvider) }

    override fun setLoadErrorHandlingPolicy(loadErrorHandlingPolicy: LoadErrorHandlingPolicy): MediaSource.Factory = apply { mediaSourceFactory.setLoadErrorHandlingPolicy(loadErrorHandlingPolicy) }
}
