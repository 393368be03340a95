/*
 * A request builder hook that leaves the builder unchanged, so requests using it keep Coil's
 * defaults.
 */
package com.qz.rf.sketch.base.ext

import coil.request.ImageRequest

/**
 * 针对coil库的默认加载配置
 */
internal object RoundedDefaultRequestConfig : (ImageRequest.Builder) -> Unit {

    override fun invoke(builder: ImageRequest.Builder) {
        // 默认不做额外配置
    }
}
