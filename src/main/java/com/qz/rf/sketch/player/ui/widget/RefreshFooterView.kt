/*
 * A SmartRefreshLayout load-more footer that shows a state text and an arrow or spinner image.
 * onStateChanged maps each refresh state to a text and an image, flipping the arrow by animated
 * rotation and spinning the loading icon. setNoMoreData swaps the state text for an end text and
 * freezes state updates while set. onFinish shows whether the load succeeded.
 */
package com.qz.rf.sketch.player.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import com.qz.rf.sketch.helper.ext.ResourceExt.getString
import com.qz.rf.sketch.player.R
import com.qz.rf.sketch.player.databinding.LayoutRefreshFooterBinding
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent

class RefreshFooterView : SimpleComponent, RefreshFooter {

    private val binding: LayoutRefreshFooterBinding
    private var rotateAnimation: RotateAnimation? = null
    private var noMoreData = false

    /**
     * The shorter constructors chain to the three-argument one, which is the only place the
     * binding is inflated.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = LayoutRefreshFooterBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        super.onStateChanged(refreshLayout, oldState, newState)
        // While no more data is flagged, state changes reach only super, so the end text stays
        // untouched.
        if (noMoreData) {
            return
        }
        when (newState) {
            RefreshState.None, RefreshState.PullUpToLoad -> {
                binding.stateText.text = getString(R.string.pull_up_to_load_more)
                binding.loadingAnimation.apply {
                    visibility = View.VISIBLE
                    setImageResource(R.drawable.ic_pull_up)
                    clearAnimation()
                }.let {
                    // The arrow rests at 0 degrees here and turns to 180 on ReleaseToLoad,
                    // animating between the two as the state switches.
                    it.animate().rotation(0f)
                }
            }
            RefreshState.Loading, RefreshState.LoadReleased -> {
                binding.stateText.text = getString(R.string.loading)
                binding.loadingAnimation.apply {
                    visibility = View.VISIBLE
                    setImageResource(R.drawable.ic_loading_more)
                }.run {
                    // Created once and reused. Its pivot comes from the image size at the first
                    // Loading state, so a zero size at that moment leaves the pivot at the
                    // top-left corner for every later spin.
                    if (rotateAnimation == null) {
                        rotateAnimation = RotateAnimation(0f, 360f, (width / 2).toFloat(), (height / 2).toFloat()).apply {
                            // One full turn every 1060 ms, repeating until another state clears
                            // it.
                            duration = 1060
                            repeatCount = Animation.INFINITE;
                            repeatMode = Animation.RESTART;
                            interpolator = LinearInterpolator()
                        }
                    }
                    startAnimation(rotateAnimation)
                }
            }
            RefreshState.LoadFinish -> {
                // Only the spinner is hidden here. The text is not changed.
                binding.loadingAnimation.apply {
                    clearAnimation()
                    visibility = View.GONE
                }
            }
            RefreshState.ReleaseToLoad -> {
                binding.stateText.text = getString(R.string.release_to_load_more)
                binding.loadingAnimation.apply {
                    visibility = View.VISIBLE
                    setImageResource(R.drawable.ic_pull_up)
                    clearAnimation()
                }.let {
                    it.animate().rotation(180f)
                }
            }
            else -> {
                // Any other state blanks the text but leaves the image as it was.
                binding.stateText.text = null
            }
        }
    }

    /** Pads the footer by the bottom inset so its text clears the navigation bar. */
    fun setBottomPadding(bottom: Int) {
        setPadding(paddingLeft, paddingTop, paddingRight, bottom)
    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        this.noMoreData = noMoreData
        if (noMoreData) {
            binding.stateText.visibility = View.GONE
            binding.endText.visibility = View.VISIBLE
        } else {
            binding.stateText.visibility = View.VISIBLE
            binding.endText.visibility = View.GONE
        }
        // Both branches hide the spinner, so turning the flag off leaves the image hidden until a
        // later state shows it.
        binding.loadingAnimation.apply {
            clearAnimation()
            visibility = View.GONE
        }
        // Returning true tells the refresh layout that this footer handles the no-more-data state
        // itself.
        return true
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        super.onFinish(refreshLayout, success)
        binding.stateText.text = getString(if (success) R.string.load_more_successful else R.string.load_more_failed)
        // The 500 returned is the delay in milliseconds the refresh layout waits before finishing,
        // which keeps the result text visible.
        return 500
    }
}
