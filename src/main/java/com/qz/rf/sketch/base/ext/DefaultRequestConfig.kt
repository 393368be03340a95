package com.qz.rf.sketch.base.ext

import o.e_2

/**
 * 针对coil库的默认加载配置
 */
internal object DefaultRequestConfig : (e_2) -> Unit {

    /**
     * Empty on purpose: callers get the loader's defaults unchanged.
     */
    override fun invoke(builder: e_2) {
        // 默认不做额外配置
    }
}
