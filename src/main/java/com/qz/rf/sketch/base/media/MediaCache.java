/*
 * Holds one media3 SimpleCache for the whole process, built on its first getValue().
 */
package com.qz.rf.sketch.base.media;

import androidx.media3.datasource.cache.SimpleCache;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class MediaCache {
   public static final Lazy<SimpleCache> dramaCache = LazyKt.lazy(DramaCacheInitializer.INSTANCE);
}
