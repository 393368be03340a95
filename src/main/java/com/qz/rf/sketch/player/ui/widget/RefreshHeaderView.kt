package com.qz.rf.sketch.player.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.qz.rf.sketch.helper.ext.ResourceExt
import com.qz.rf.sketch.player.R
import com.qz.rf.sketch.player.databinding.LayoutRefreshHeaderBinding
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import refreshapi.HeaderContract
import refreshapi.RefreshContract
import refreshkernel.KernelHandle
import util.DimenUtil

class RefreshHeaderView @JvmOverloads
constructor(context: Context, attr: AttributeSet? = null, defStyle: Int = 0) :
        SimpleComponent(context, attr, defStyle), HeaderContract {

    // Inflated straight into this view, so the layout is attached during construction.
    val binding = LayoutRefreshHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    override fun c(kernel: KernelHandle, height: Int, maxDragHeight: Int) {
        super.c(kernel, height, maxDragHeight)
        val smartLayout = kernel.refreshLayout
        // Compare this header against the layout's two slots and set the matching flag; a header
        // in neither slot leaves both flags untouched.
        if (equals(smartLayout.w0)) {
            smartLayout.H0 = true
        } else if (equals(smartLayout.x0)) {
            smartLayout.I0 = true
        }
    }

    override fun b(refreshLayout: RefreshContract, oldState: RefreshState, newState: RefreshState) {
        super.b(refreshLayout, oldState, newState)
        // Each refresh state gets its own label; states not listed clear the text.
        when (newState) {
            RefreshState.None,
            RefreshState.PullDownToRefresh // 下拉刷新
            -> {
                binding.stateText.text = ResourceExt.getString(R.string.pull_down_to_refresh)
            }
            RefreshState.ReleaseToRefresh -> { //释放刷新
                binding.stateText.text = ResourceExt.getString(R.string.release_to_refresh)
            }
            // Both the refreshing and the just-released states show the loading text and start the
            // animation, so the animation runs as soon as the finger lifts.
            RefreshState.Refreshing,  // 正在刷新
            RefreshState.RefreshReleased -> {
                binding.stateText.text = ResourceExt.getString(R.string.loading)
                binding.loadingAnimation.c()
            }
            RefreshState.RefreshFinish -> { //刷新结束
                // On finish the animation flag is cleared before the stop call on its inner
                // object.
                binding.loadingAnimation.n = false
                binding.loadingAnimation.e.i()
            }
            else -> {
                binding.stateText.text = null
            }
        }
    }

    override fun e(refreshLayout: RefreshContract, success: Boolean): Int {
        super.e(refreshLayout, success)
        binding.stateText.text = ResourceExt.getString(if (success) R.string.this_page_is_updated else R.string.this_page_refresh_failed)
        // The returned 500 is the delay in milliseconds before the header collapses, so the result
        // text stays readable briefly.
        return 500
    }

    override fun f(isDragging: Boolean, offset: Int, height: Int, maxDragHeight: Int, percent: Float) {
        super.f(isDragging, offset, height, maxDragHeight, percent)
        if (isDragging) {
            val min = binding.loadingAnimation.minFrame
            val max = binding.loadingAnimation.maxFrame
            // Maps drag percent onto the animation's frame range; with min 10, max 70 and percent
            // 0.5 the frame is 40.
            binding.loadingAnimation.frame = (DimenUtil.clamp(max - min, min, max) * percent + min).toInt()
        }
    }

    // Re-applies dimension scaling to the inflated layout, for instance after a density change.
    fun refreshRoot() {
        DimenUtil.updateView(binding.root)
    }

}
