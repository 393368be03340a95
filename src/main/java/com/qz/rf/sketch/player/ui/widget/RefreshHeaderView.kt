/*
 * Serves as the pull-down header of a smart refresh layout, showing a status line and a
 * frame-based loading animation. The layout calls onInitialized once, then onMoving while the
 * header moves, onStateChanged on each state transition and onFinish when the refresh ends.
 * Dragging scrubs the animation by hand, the refreshing states play it, and the finish state stops
 * it. The binding is shared by all of these callbacks and is created in the constructor.
 */
package com.qz.rf.sketch.player.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.qz.rf.sketch.helper.ext.ResourceExt
import com.qz.rf.sketch.player.R
import com.qz.rf.sketch.player.databinding.LayoutRefreshHeaderBinding
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshKernel

class RefreshHeaderView @JvmOverloads
constructor(context: Context, attr: AttributeSet? = null, defStyle: Int = 0) :
        SimpleComponent(context, attr, defStyle), RefreshHeader {

    // Inflated with attachToParent set to true, so the layout becomes a child of this component
    // right away and the callbacks can use binding safely.
    val binding = LayoutRefreshHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
        super.onInitialized(kernel, height, maxDragHeight)
        // The layout compares this header against its header and footer slots and sets the
        // matching touch-event flag; a header in neither slot leaves both flags untouched.
        kernel.requestNeedTouchEventFor(this, true)
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        super.onStateChanged(refreshLayout, oldState, newState)
        // Each state only sets the text or controls the animation, so the order of transitions
        // decides what stays on screen.
        when (newState) {
            RefreshState.None,
            RefreshState.PullDownToRefresh // 下拉刷新
            -> {
                binding.stateText.text = ResourceExt.getString(R.string.pull_down_to_refresh)
            }
            RefreshState.ReleaseToRefresh -> { //释放刷新
                binding.stateText.text = ResourceExt.getString(R.string.release_to_refresh)
            }
            RefreshState.Refreshing,  // 正在刷新
            RefreshState.RefreshReleased -> {
                binding.stateText.text = ResourceExt.getString(R.string.loading)
                binding.loadingAnimation.playAnimation()
            }
            RefreshState.RefreshFinish -> { //刷新结束
                // On finish the animation flag is cleared before the stop call on its inner
                // drawable.
                binding.loadingAnimation.cancelAnimation()
            }
            else -> {
                // Other states, such as footer or two-level states, clear the text and leave the
                // animation as it is.
                binding.stateText.text = null
            }
        }
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        super.onFinish(refreshLayout, success)
        // The RefreshFinish branch does not touch the text, so this success or failure message
        // stays visible while the header closes.
        binding.stateText.text = ResourceExt.getString(if (success) R.string.this_page_is_updated else R.string.this_page_refresh_failed)
        // The layout waits this many milliseconds before it retracts the header, which keeps the
        // finish message readable.
        return 500
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
        super.onMoving(isDragging, percent, offset, height, maxDragHeight)
        // Frames are only set while the finger drags, so the rebound after release does not fight
        // playAnimation.
        if (isDragging) {
            val min = binding.loadingAnimation.minFrame
            val max = binding.loadingAnimation.maxFrame
            // With minFrame 10, maxFrame 70 and percent 0.5, the span is 60, which is within
            // 10..70, so the frame is 60 * 0.5 + 10 = 40.
            binding.loadingAnimation.frame = ((max - min).coerceIn(min, max) * percent + min).toInt()
        }
    }

    // Lays the inflated layout out again, for instance after a density change.
    fun refreshRoot() {
        binding.root.requestLayout()
    }

}
