/*
 * Builds every data source as three layers: the shared drama cache, then the redirecting source,
 * then the default Android sources. A cache hit is served without any redirect lookup, and a miss
 * resolves the address and fetches from the network.
 */
package com.qz.rf.sketch.base.media

import android.app.Application
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource

// Shared on-disk cache for drama videos, created on first use.
private val dramaCache: Cache by MediaCache.dramaCache

@UnstableApi
class RedirectDataSourceFactory(context: Application) : DataSource.Factory {

    private val dataSourceFactory = DefaultDataSource.Factory(context)

    override fun createDataSource(): DataSource {
        val dataSource = dataSourceFactory.createDataSource()
        // The cache keys entries by the requested URI, query ids included, so a cached episode
        // never needs its play address resolved again.
        return CacheDataSource(dramaCache, RedirectDataSource(dataSource))
    }
}
