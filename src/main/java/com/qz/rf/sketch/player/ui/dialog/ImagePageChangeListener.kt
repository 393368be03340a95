/*
 * Updates the dialog's index text on each page change and turns the zero-based position into a
 * one-based one; for position 2 of 5 images, index_and_count is formatted with 3 and 5.
 */
package com.qz.rf.sketch.player.ui.dialog

import androidx.viewpager2.widget.ViewPager2
import com.qz.rf.sketch.player.R

class ImagePageChangeListener(private val dialog: ImagePreviewDialog, private val images: ArrayList<*>) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        dialog.tvImageIndex?.let {
            val indexAndCount = dialog.context.resources.getString(
                R.string.index_and_count,
                position + 1,
                images.size
            )
            it.text = indexAndCount
        }
    }
}
