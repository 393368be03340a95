/*
 * setPlayer moves the texture surface and the listener from the old player to the new one, shows
 * the cover again, and primes the aspect from the new player's current videoSize.
 * onVideoSizeChanged stores the display aspect and asks for layout only when it changes. onMeasure
 * then sizes the TextureView exactly to that aspect while this layout keeps its own measured size,
 * and the texture's centre gravity places it. onRenderedFirstFrame hides the cover.
 */
package com.qz.rf.sketch.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.TextureView
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import com.qz.rf.sketch.base.R

/**
 * Renders a player's video on a TextureView. The cover image shows until the first frame is
 * rendered. playerScaleType 0 (fit) keeps the whole frame inside the view, 1 (zoom) fills the view
 * and crops the frame.
 */
class PlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Player.Listener {

    private val textureView = TextureView(context)
    val coverView = AppCompatImageView(context)
    private val scaleType: Int
    private var player: Player? = null
    /**
     * Display aspect of the video; 0 means unknown and leaves the texture at the full view size.
     */
    private var videoAspect = 0f

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.PlayerView, defStyleAttr, 0)
        scaleType = array.getInt(R.styleable.PlayerView_playerScaleType, SCALE_FIT)
        array.recycle()
        coverView.scaleType = ImageView.ScaleType.CENTER_CROP
        addView(textureView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        addView(coverView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setPlayer(player: Player?) {
        if (this.player === player) return
        this.player?.run {
            removeListener(this@PlayerView)
            clearVideoTextureView(textureView)
        }
        this.player = player
        // The cover comes back on every change of player, null included, and stays until the new
        // player renders a frame.
        coverView.visibility = VISIBLE
        player?.run {
            setVideoTextureView(textureView)
            addListener(this@PlayerView)
            // Called directly because the listener gets no size event for a video whose size is
            // already known.
            onVideoSizeChanged(videoSize)
        }
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        // Example: 1920x1080 with pixel ratio 1 gives about 1.78; a height of 0 (no video yet)
        // gives 0.
        val aspect = if (videoSize.height == 0) 0f else videoSize.width * videoSize.pixelWidthHeightRatio / videoSize.height
        if (aspect != videoAspect) {
            videoAspect = aspect
            requestLayout()
        }
    }

    override fun onRenderedFirstFrame() {
        coverView.visibility = INVISIBLE
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth
        val height = measuredHeight
        // Without an aspect or a view size, the texture keeps the MATCH_PARENT size that
        // super.onMeasure gave it.
        if (videoAspect <= 0f || width == 0 || height == 0) return
        // Fit matches the frame's longer side to the view, zoom its shorter side.
        val matchWidth = (videoAspect > width.toFloat() / height) == (scaleType == SCALE_FIT)
        val videoWidth = if (matchWidth) width else (height * videoAspect).toInt()
        val videoHeight = if (matchWidth) (width / videoAspect).toInt() else height
        textureView.measure(
            MeasureSpec.makeMeasureSpec(videoWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(videoHeight, MeasureSpec.EXACTLY)
        )
    }

    companion object {
        /**
         * Any playerScaleType other than 0 is measured as zoom.
         */
        const val SCALE_FIT = 0
    }
}
