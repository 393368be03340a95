package com.qz.rf.sketch.player.ui.dialog

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.qz.rf.sketch.helper.base.BaseDialog
import com.qz.rf.sketch.helper.base.DialogHolder
import com.qz.rf.sketch.player.R

/**
 * Full-screen preview of images: a pager with the "i/n" index under it; a tap on an image closes it.
 */
class ImagePreviewDialog(val context: FragmentActivity) : DialogHolder(context) {

    /**
     * The pager and index views are looked up only on first access, after the layout is set.
     */
    val viewPager: Lazy<ViewPager2?> = lazy(ImagePreviewPagerView(this))
    val indexText: Lazy<AppCompatTextView?> = lazy(ImagePreviewIndexView(this))
    val tvImageIndex: AppCompatTextView?
        get() = indexText.value

    /** Given to each image page; a click there closes the preview. */
    val itemClickListener: (View) -> Unit = ImagePreviewClickListener(this)

    init {
        // The layout is set in init, before create builds the dialog from it.
        setLayout(R.layout.dialog_image_preview)
    }

    /**
     * The window is stretched to full screen after the base dialog is made; a null dialog is
     * passed through unchanged.
     */
    override fun create(): BaseDialog? = super.create()?.apply {
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
