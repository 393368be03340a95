/*
 * Function object returning the preview dialog's vp_image_preview pager, found anew on each call;
 * null if absent.
 */
package com.qz.rf.sketch.player.ui.dialog

import androidx.viewpager2.widget.ViewPager2
import com.qz.rf.sketch.player.R

/** 图片翻页 */
class ImagePreviewPagerView(private val dialog: ImagePreviewDialog) :
    () -> ViewPager2? {
    override fun invoke(): ViewPager2? {
        return dialog.findViewById(R.id.vp_image_preview)
    }
}
