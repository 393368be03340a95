package com.qz.rf.sketch.base.media;

import u4.c;

/**
 * This class only holds dramaCache. It is static final, so it is set once when the class
 * initialises and shared by every caller.
 */
public abstract class MediaCache {
   public static final c dramaCache = kotlin.a.b(RedirectDataSourceFactoryKt$dramaCache$2.INSTANCE);
}
