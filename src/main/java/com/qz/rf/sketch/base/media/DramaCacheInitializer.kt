/*
 * Creates the disk cache for drama videos in a "drama" folder under the app cache directory,
 * making the folder first if it is absent.
 */
package com.qz.rf.sketch.base.media

import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import com.qz.rf.sketch.helper.base.AppContextHolder
import java.io.File

internal object DramaCacheInitializer : () -> SimpleCache {
    override fun invoke(): SimpleCache {
        val dramaCacheDir = File(AppContextHolder.getAppContext().cacheDir.absoluteFile, "drama")
        if (!dramaCacheDir.exists()) {
            dramaCacheDir.mkdirs()
        }
        // Least recently used entries are evicted once the total size passes 1024 × 1024 × 512 =
        // 536,870,912 bytes (512 MiB).
        return SimpleCache(dramaCacheDir, LeastRecentlyUsedCacheEvictor(1024 * 1024 * 512), StandaloneDatabaseProvider(
            AppContextHolder.getAppContext()
        ))
    }
}
