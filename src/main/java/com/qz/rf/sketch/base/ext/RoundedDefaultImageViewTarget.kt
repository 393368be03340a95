package com.qz.rf.sketch.base.ext

import android.graphics.drawable.Drawable
import android.widget.ImageView
import coil.target.ImageViewTarget

/**
 * 针对coil库的默认加载配置
 */
internal class RoundedDefaultImageViewTarget(imageView: ImageView) : ImageViewTarget(imageView) {
    override fun b(result: Drawable) {
        // Loaded images fill and crop to the view; the scale type is set before the drawable is
        // applied.
        view.scaleType = ImageView.ScaleType.CENTER_CROP
        super.b(result)
    }

    override fun c(placeholder: Drawable?) {
        // Placeholders stretch to the view bounds instead of being cropped.
        view.scaleType = ImageView.ScaleType.FIT_XY
        super.c(placeholder)
    }

    override fun d(error: Drawable?) {
        view.scaleType = ImageView.ScaleType.FIT_XY
        super.d(error)
    }
}
