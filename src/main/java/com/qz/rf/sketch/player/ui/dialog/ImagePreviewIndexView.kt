/*
 * Function object returning the preview dialog's tv_image_count view, looked up again on every
 * call and possibly null.
 */
package com.qz.rf.sketch.player.ui.dialog

import androidx.appcompat.widget.AppCompatTextView
import com.qz.rf.sketch.player.R

/** 图片位置 */
class ImagePreviewIndexView(private val dialog: ImagePreviewDialog) :
    () -> AppCompatTextView? {
    override fun invoke(): AppCompatTextView? {
        return dialog.findViewById(R.id.tv_image_count)
    }
}
