/*
 * Shows one image full screen by loading imageUrl with Coil into the preview view and forwarding
 * taps to listener. imageUrl is read once in initView, so changing it later does not reload, while
 * listener is read on each tap.
 */
package com.qz.rf.sketch.player.ui.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import coil.imageLoader
import coil.request.ImageRequest
import coil.target.ImageViewTarget
import com.qz.rf.sketch.base.R
import com.qz.rf.sketch.base.base.BaseFragment
import com.qz.rf.sketch.helper.base.BaseViewModel
import com.qz.rf.sketch.player.databinding.FragmentImagePreviewBinding

// 全屏图片查看的界面
class ImageFragment : BaseFragment<BaseViewModel, FragmentImagePreviewBinding>() {

    companion object {
        private const val DEFAULT_VALUE = 0 // 缺省值
    }

    var imageUrl: String? = null // 图片地址
    var listener: ((View) -> Unit)? = null // 点击图片回调

    override fun initView(savedInstanceState: Bundle?) {
        val imageView = binding.imagePreview
        val imageLoader = imageView.context.imageLoader
        val request = ImageRequest.Builder(imageView.context)
        request.data(imageUrl)
        request.placeholder(R.drawable.bg_image_default)
        request.error(R.drawable.bg_image_error)
        request.crossfade(false)
        // Placeholder and error drawables are stretched with FIT_XY, while a loaded image is
        // center-cropped. The scale type is set before calling super, so each drawable is shown
        // with its scale type already in place.
        request.target(object : ImageViewTarget(imageView) {

            override fun onStart(placeholder: Drawable?) {
                imageView.scaleType = ImageView.ScaleType.FIT_XY
                super.onStart(placeholder)
            }

            override fun onSuccess(result: Drawable) {
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                super.onSuccess(result)
            }

            override fun onError(error: Drawable?) {
                imageView.scaleType = ImageView.ScaleType.FIT_XY
                super.onError(error)
            }
        })
        imageLoader.enqueue(request.build())
        // A null listener makes taps do nothing.
        binding.imagePreview.setOnClickListener {
            listener?.invoke(it)
        }
    }
}
