/*
 * Exposes two MMKV stores, one general and one for video, each opened by ID on first call. The
 * synchronized lazy gives concurrent first calls the same instance.
 */
package com.qz.rf.sketch.base.ext

import com.tencent.mmkv.MMKV

/***
 *  MMKV管理键值存储
 */

private val mmkv: MMKV by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
    MMKV.mmkvWithID("app_mmkv_storage")
}
private val mmkvVideo: MMKV by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
    MMKV.mmkvWithID("video_mmkv_storage")
}

/**
 * 获取默认MMKV对象
 */
fun kv(): MMKV = mmkv

/**
 * 获取视频MMKV对象
 */
fun kvVideo(): MMKV = mmkvVideo
