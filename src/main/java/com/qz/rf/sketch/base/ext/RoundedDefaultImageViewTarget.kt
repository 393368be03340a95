/*
 * Uses the same scale switching as DefaultImageViewTarget: FIT_XY for placeholder and error
 * drawables, and CENTER_CROP for a successful result, with no other transformation.
 */
package com.qz.rf.sketch.base.ext

import android.graphics.drawable.Drawable
import android.widget.ImageView
import coil.target.ImageViewTarget

/**
 * 针对coil库的默认加载配置
 */
internal class RoundedDefaultImageViewTarget(imageView: ImageView) : ImageViewTarget(imageView) {
    override fun onSuccess(result: Drawable) {
        view.scaleType = ImageView.ScaleType.CENTER_CROP
        super.onSuccess(result)
    }

    override fun onStart(placeholder: Drawable?) {
        view.scaleType = ImageView.ScaleType.FIT_XY
        super.onStart(placeholder)
    }

    override fun onError(error: Drawable?) {
        view.scaleType = ImageView.ScaleType.FIT_XY
        super.onError(error)
    }
}
