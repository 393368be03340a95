/*
 * Draws a rounded progress bar for a media3 Player and lets the user scrub it by touch, D-pad keys
 * or accessibility scroll actions. Assigning player registers the view as a Player.Listener, and
 * player events then drive refreshDuration, which sums timeline window lengths into duration, and
 * updatePosition, which reads the content position and reposts itself on a timer while playback is
 * active. Every change to duration, position or the scrub position passes through updateBarRects,
 * which turns times into pixel rectangles that onDraw paints. A scrub starts in startScrubbing and
 * ends in stopScrubbing, which seeks the player unless the scrub was cancelled, and the bar's
 * thickness is animated between its default, scrub and buffering heights.
 */
package com.qz.rf.sketch.base.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.Tracks
import com.qz.rf.sketch.helper.base.AppContextHolder
import videoplayer.ProgressListener
import app.widget.TimelineAnimatorListener
import app.widget.TimelineRunnable
import util.DimenUtil
import java.util.Formatter
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

/** A view for directly seeking media within a [Player]. */
@Suppress("ViewConstructor")
class TimelineBar
/**
 * Generates the Java constructor overloads, so the view can be inflated from XML with just a
 * Context and AttributeSet.
 */
@JvmOverloads
constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), Player.Listener {

  // Total length shown by the bar, in milliseconds. It stays C.TIME_UNSET until refreshDuration
  // runs with a player, and any value of zero or less disables touch, drawing of the scrubber and
  // seeking.
  private var duration: Long = C.TIME_UNSET
    set(value) {
      if (field == value) return
      field = value
      // An unknown (unset or zero) duration makes the scrub position meaningless, so an active scrub
      // is cancelled.
      if (scrubbing && value <= 0) stopScrubbing(/* canceled= */ true)
      // Pixel widths are time divided by duration, so the rectangles must be recomputed for the
      // new length.
      updateBarRects()
    }

  // Latest playback position in milliseconds, written by updatePosition, with windowOffset already
  // added in multi-window mode.
  private var position: Long = ZERO.toLong()
    set(value) {
      if (field == value) return
      field = value
      // Keeps the content description equal to the formatted position, so accessibility services
      // read the current time.
      contentDescription = progressText
      updateBarRects()
    }

  // Buffered position in milliseconds, mapped onto bufferedRect by updateBarRects.
  private var bufferedPosition: Long = ZERO.toLong()
    set(value) {
      if (field == value) return
      field = value
      updateBarRects()
    }

  // While true, scrubPosition rather than position drives progressRect and the key step in seekBy.
  private var scrubbing = false
  // Target time in milliseconds that stopScrubbing seeks to when the scrub ends without being
  // cancelled.
  private var scrubPosition = 0L

  // Padded band of touchHeight centred vertically in the view. An ACTION_DOWN must land inside it
  // to start a scrub.
  private val touchArea = Rect()

  // Cached so the system gesture exclusion is registered again only when the view size changes.
  private var gestureExclusionRect: Rect? = null

  /** Whether the player is buffering while it should be playing. */
  private var isBuffering = false

  // Asks for the whole playlist to be shown. It takes effect only when isMultiWindowSeekable also
  // holds, so the setter recomputes the duration straight away.
  private var showMultiWindowTimeBar = false
    set(value) {
      field = value
      refreshDuration()
    }

  // Posted 1000 ms after each handled key seek, and removed in stopScrubbing.
  private val hideScrubberRunnable = TimelineRunnable(this, 0)
  private val bufferingHeight: Int
  // Thickness that onDraw actually paints. It is animated between defaultHeight, scrubHeight and
  // bufferingHeight, and it is public, so it can also be changed from outside the class.
  var currentHeight: Int
  private val defaultHeight: Int
  private val scrubHeight: Int
  // X coordinate that fine scrubbing is measured from. It follows the finger during a normal drag.
  private var dragOrigin = 0

  private val backgroundPaint = Paint()
  private val progressPaint: Paint
  private val scrubberPaint: Paint

  private val barRect = Rect()
  // Reused for every touch event instead of allocating a new point.
  private val touchPoint: Point
  private val progressRect = Rect()
  private val bufferedRect = Rect()
  private val touchHeight: Int
  private val scrubberSize: Int
  // Negative, so it is met only when the finger is dragged more than 50 dp above the top of the
  // view.
  private val touchYThreshold: Int

  // formatTime clears this builder before each format call, so the shared formatter returns only
  // the newest string.
  private val formatBuilder = StringBuilder()
  private val formatter = Formatter(formatBuilder, Locale.getDefault())

  private var bufferingAnimator: ValueAnimator? = null
  // Phase of the buffering pulse, from 0 to 1, read by onDraw.
  var playingPosition = 0f
  var listener: ProgressListener? = null

  /** The time step used for key and accessibility seeking, in milliseconds. */
  private var keyTimeIncrement = C.TIME_UNSET
    set(value) {
      // A zero or negative step is rejected with IllegalArgumentException.
      if (value <= 0) throw IllegalArgumentException()
      keyCountIncrement = -1
      field = value
    }

  // Height animation. Each new one cancels the previous one, so at most one runs at a time.
  private var animator: ValueAnimator? = null
  private var multiWindowTimeBar = false
  // Scratch window reused for every Timeline.getWindow call to avoid allocations.
  private val window = Timeline.Window()
  // Milliseconds from the start of the first shown window to the start of the current one. It is
  // added to the content position in multi-window mode and is zero otherwise.
  private var windowOffset: Long = 0

  var player: Player? = null
    /**
     * Sets the [Player] to which this view is attached.
     *
     * @param player The `Player` to which this view is attached, or `null` to detach the
     *     player.
     */
    set(value) {
      // Both this call and the player's callbacks must run on the main thread, because they touch
      // view state directly. Otherwise the setter throws IllegalStateException.
      if (Looper.myLooper() != Looper.getMainLooper() ||
        value != null && value.applicationLooper != Looper.getMainLooper()
      ) {
        throw IllegalStateException()
      }
      if (field == value) return
      // The old player's listener is removed before the swap, so its events can no longer move
      // this bar.
      field?.removeListener(this)
      field = value
      updatePlayingState()
      updateAlphaFromTracks()
      field?.addListener(this)
      updateEnabledState()
      // Runs last, because it also calls updatePosition, which reads the new player and starts the
      // position timer.
      refreshDuration()
    }

  private val positionUpdater = TimelineRunnable(this, 1)

  // Uses the fixed time step when one is set, and otherwise splits the duration into
  // keyCountIncrement steps. For example, 120000 ms with 20 steps moves 6000 ms per key press.
  private fun positionIncrement(): Long {
    return if (keyTimeIncrement == C.TIME_UNSET) {
      if (duration == C.TIME_UNSET) ZERO.toLong() else duration / keyCountIncrement
    } else {
      keyTimeIncrement
    }
  }

  // A view that is attached again restarts from fresh player state, because onDetachedFromWindow
  // stopped the timers.
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    updateEnabledState()
    refreshDuration()
  }

  override fun onDraw(canvas: Canvas) {
    canvas.save()
    val height = currentHeight
    // The bar is centred on barRect, so animating its height grows it evenly up and down. For
    // example, centerY 36 with height 8 gives a bar from 32 to 40.
    val barTop = (barRect.centerY() - height / 2).toFloat()
    val barBottom = (barTop + height)
    var barLeft: Float
    var barRight: Float
    // Draw time bar background
    barLeft = barRect.left.toFloat()
    barRight = barRect.right.toFloat()
    canvas.drawRoundRect(
      barLeft, barTop, barRight, barBottom, (height / 2).toFloat(), (height / 2).toFloat(),
      backgroundPaint
    )
    if (isBuffering) {
      // Draw pulsing line while buffering
      progressPaint.alpha = 255 - (255 * Math.abs(playingPosition - 0.5f)).toInt()
      // The pulse grows outward from the centre. At phase 0.5 on a 400 px bar it spans 100 px on
      // each side of centerX.
      val progressBarWidth = playingPosition * barRect.width()
      val x1 = barRect.centerX() - progressBarWidth / 2
      val x2 = barRect.centerX() + progressBarWidth / 2
      canvas.drawRoundRect(
        x1, barTop, x2, barBottom, (height / 2).toFloat(), (height / 2).toFloat(),
        progressPaint
      )
    } else if (duration > 0 && progressRect.width() > 0) {
      progressPaint.alpha = 255
      // Draw progress line
      canvas.drawRoundRect(
        progressRect.left.toFloat(), barTop, progressRect.right.toFloat(), barBottom,
        (height / 2).toFloat(), (height / 2).toFloat(), progressPaint
      )
    }
    if (duration > 0) {
      // The scrubber sits at the progress end, clamped between the bar's left edge and its right
      // edge.
      val scrubberCenterX = Math.max(
        progressRect.left,
        Math.min(progressRect.right, barRect.right)
      )
      val scrubberCenterY = progressRect.centerY()
      // While the bar is thicker than default (scrubbing or animating), the scrubber becomes a
      // pill. With scrubberSize 24 and currentHeight 24, the radius is 12 and the half height r is
      // 18, which gives a 24 by 36 shape with corners of 12.
      if (currentHeight > defaultHeight) {
        val radius = scrubberSize / 2
        val r = (radius + currentHeight) / 2
        val corner = Math.min(radius, r).toFloat()
        canvas.drawRoundRect(
          (scrubberCenterX - radius).toFloat(), (scrubberCenterY - r).toFloat(),
          (scrubberCenterX + radius).toFloat(), (scrubberCenterY + r).toFloat(), corner, corner,
          scrubberPaint
        )
      } else if (isEnabled && !isBuffering) {
        // At the default height, a round scrubber is drawn only when the bar is enabled and not
        // buffering.
        canvas.drawCircle(
          scrubberCenterX.toFloat(),
          scrubberCenterY.toFloat(),
          (scrubberSize / 2).toFloat(), scrubberPaint
        )
      }
    }
    // Balances the save at the top of onDraw.
    canvas.restore()
  }

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    val width = right - left
    val height = bottom - top
    // The bar is laid out at defaultHeight, centred vertically. onDraw then resizes it around the
    // same centre.
    val barY = (height - defaultHeight) / 2
    val left = paddingLeft
    val right = width - paddingRight
    touchArea.set(left, (height - touchHeight) / 2, right, touchHeight + (height - touchHeight) / 2)
    barRect.set(touchArea.left, barY, touchArea.right, barY + defaultHeight)

    // On Android Q and later, the whole view is excluded from system back gestures so that
    // horizontal drags reach the bar. The exclusion is rebuilt only when the size differs from the
    // cached one.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      if (gestureExclusionRect != null && gestureExclusionRect!!.width() == width &&
        gestureExclusionRect!!.height() == height
      ) {
        // The exclusion rect already matches the view size
        updateBarRects()
        return
      }
      gestureExclusionRect = Rect(0, 0, width, height)
      setSystemGestureExclusionRects(listOf(gestureExclusionRect!!))
    }
    updateBarRects()
  }

  override fun onTouchEvent(event: MotionEvent): Boolean {
    // Returning false lets parents handle touches while seeking is impossible or the buffering
    // pulse is shown.
    if (!isEnabled ||
      duration <= 0 ||
      isBuffering
    ) {
      return false
    }
    val touchPosition = touchPoint
    touchPosition.set(event.x.toInt(), event.y.toInt())
    val x = touchPosition.x
    val y = touchPosition.y
    when (event.action) {
      MotionEvent.ACTION_DOWN -> {
        if (touchArea.contains(x, y)) {
          // The progress end jumps to the touched x, clamped to the bar, so scrubberPosition turns
          // that pixel into a time.
          progressRect.right = Math.max(barRect.left, Math.min(x, barRect.right))
          dragOrigin = x
          startScrubbing(scrubberPosition)
          updateBarRects()
          invalidate()
          return true
        }
        return false
      }

      MotionEvent.ACTION_MOVE -> if (scrubbing) {
        // Fine scrubbing moves the progress one third of the finger's travel from dragOrigin. For
        // example, dragOrigin 300 and x 360 put the end at 320.
        if (y < touchYThreshold) {
          progressRect.right = Math.max(barRect.left, Math.min(dragOrigin + (x - dragOrigin) / 3, barRect.right))
        } else {
          // Moving the anchor with the finger makes a later switch into fine mode start from the
          // last normal position.
          dragOrigin = x
          progressRect.right = Math.max(barRect.left, Math.min(x, barRect.right))
        }
        val time = scrubberPosition
        // The listener is told only when the time actually changes, but the bar is still redrawn.
        if (scrubPosition == time) {
          updateBarRects()
          invalidate()
          return true
        }
        scrubPosition = time
        listener?.onScrubPositionChange(formatTime(formatBuilder, formatter, time))
        updateBarRects()
        invalidate()
        return true
      } else {
        return false
      }

      MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
        return if (scrubbing) {
          // ACTION_CANCEL drops the scrub without seeking, while ACTION_UP commits it.
          stopScrubbing(event.action == MotionEvent.ACTION_CANCEL)
          true
        } else {
          false
        }
      }

      else -> return false
    }
  }

  override fun onEvents(player: Player, events: Player.Events) {
    if (events.containsAny(
        Player.EVENT_PLAYBACK_STATE_CHANGED,
        Player.EVENT_PLAY_WHEN_READY_CHANGED,
        Player.EVENT_IS_PLAYING_CHANGED,
        Player.EVENT_AVAILABLE_COMMANDS_CHANGED
      )
    ) {
      // Play and buffering changes alter whether and how often the position timer must run.
      updatePosition()
    }
    if (events.containsAny(
        Player.EVENT_REPEAT_MODE_CHANGED,
        Player.EVENT_SHUFFLE_MODE_ENABLED_CHANGED,
        Player.EVENT_POSITION_DISCONTINUITY,
        Player.EVENT_TIMELINE_CHANGED,
        Player.EVENT_SEEK_BACK_INCREMENT_CHANGED,
        Player.EVENT_SEEK_FORWARD_INCREMENT_CHANGED,
        Player.EVENT_AVAILABLE_COMMANDS_CHANGED
      )
    ) {
      // These events can change which seek command is needed or whether it is available.
      updateEnabledState()
    }
    if (events.containsAny(
        Player.EVENT_POSITION_DISCONTINUITY,
        Player.EVENT_TIMELINE_CHANGED,
        Player.EVENT_AVAILABLE_COMMANDS_CHANGED
      )
    ) {
      // Timeline, window or command changes can change the summed duration and windowOffset.
      refreshDuration()
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Stops the animators and the position timer, so no callbacks reach a detached view.
    animator?.cancel()
    animator = null
    bufferingAnimator?.cancel()
    bufferingAnimator = null
    removeCallbacks(positionUpdater)
  }

  override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
    super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
    // Losing focus during a key-driven scrub commits the seek instead of dropping it.
    if (scrubbing && !gainFocus) {
      stopScrubbing(/* canceled= */false)
    }
  }

  override fun onInitializeAccessibilityEvent(event: AccessibilityEvent) {
    super.onInitializeAccessibilityEvent(event)
    if (event.eventType == AccessibilityEvent.TYPE_VIEW_SELECTED) {
      // Selection events carry the current time, so the seek is announced.
      event.text.add(progressText)
    }
    // Reporting the SeekBar class makes accessibility services treat the view as a seek bar.
    event.className = ACCESSIBILITY_CLASS_NAME
  }

  override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
    super.onInitializeAccessibilityNodeInfo(info)
    info.className = ACCESSIBILITY_CLASS_NAME
    info.contentDescription = progressText
    // Scroll actions are offered only when the duration is known and positive.
    if (duration <= 0) {
      return
    }
    info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_FORWARD)
    info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_BACKWARD)
  }

  override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
    if (!isEnabled || isBuffering) {
      return super.onKeyDown(keyCode, event)
    }
    var handled = false
    val positionIncrement = positionIncrement()
    when (keyCode) {
      // The first press starts a scrub through seekBy, and later presses move scrubPosition. The
      // player is sought only on commit or by hideScrubberRunnable.
      KeyEvent.KEYCODE_DPAD_LEFT -> {
        handled = seekBy(-positionIncrement)
      }

      KeyEvent.KEYCODE_DPAD_RIGHT -> {
        handled = seekBy(positionIncrement)
      }

      // Centre and Enter commit a key-driven scrub at once.
      KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
        if (scrubbing) {
          stopScrubbing(/* canceled= */false)
          return true
        }
      }
    }
    if (handled) {
      // Each handled press pushes the delayed runnable 1000 ms further out, so a run of presses is
      // handled as one scrub.
      removeCallbacks(hideScrubberRunnable)
      postDelayed(hideScrubberRunnable, 1000)
      return true
    }
    return super.onKeyDown(keyCode, event)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val heightMode = MeasureSpec.getMode(heightMeasureSpec)
    val heightSize = MeasureSpec.getSize(heightMeasureSpec)
    // The height defaults to touchHeight, is capped by an AT_MOST limit and is replaced by an
    // EXACTLY size. The width always takes the spec size.
    var requestedHeight = touchHeight
    when (heightMode) {
      MeasureSpec.AT_MOST ->
        requestedHeight = Math.min(touchHeight, heightSize)

      MeasureSpec.UNSPECIFIED -> {}
      MeasureSpec.EXACTLY -> requestedHeight = heightSize
      else -> {}
    }
    setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), requestedHeight)
  }

  override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
    updatePlayingState()
  }

  override fun onPlaybackStateChanged(playbackState: Int) {
    updatePlayingState()
  }

  override fun onRenderedFirstFrame() {
    // The view starts transparent in init and becomes visible once video is rendered.
    alpha = 1f
  }

  override fun onTracksChanged(tracks: Tracks) {
    updateAlphaFromTracks()
  }

  override fun performAccessibilityAction(action: Int, args: Bundle?): Boolean {
    if (super.performAccessibilityAction(action, args)) {
      return true
    }
    if (duration <= 0) {
      return false
    }
    if (action == AccessibilityNodeInfo.ACTION_SCROLL_FORWARD) {
      // seekBy only starts a scrub, so stopping it at once makes each accessibility scroll seek
      // the player immediately.
      if (seekBy(positionIncrement())) {
        stopScrubbing(/* canceled= */false)
      }
    } else if (action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD) {
      if (seekBy(-positionIncrement())) {
        stopScrubbing(/* canceled= */false)
      }
    } else {
      return false
    }
    // Sends the updated time, which onInitializeAccessibilityEvent adds to the event.
    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
    return true
  }

  override fun setEnabled(enabled: Boolean) {
    super.setEnabled(enabled)
    // Disabling the view drops a running scrub without seeking.
    if (scrubbing && !enabled) {
      stopScrubbing(/* canceled= */true)
    }
  }

  fun seekBy(offset: Long): Boolean {
    if (duration <= 0) {
      return false
    }
    // Mid-scrub the step is taken from the scrub target, so repeated presses add up before the
    // seek.
    val position = if (scrubbing) scrubPosition else position
    // The target is clamped to the range 0 to duration. For example, with duration 60000 and
    // position 58000, a step of 6000 gives 60000, and a further press returns false because
    // nothing moves.
    val newPosition = Math.max(0L, Math.min(position + offset, duration))
    if (newPosition == position) {
      return false
    }
    if (!scrubbing) {
      startScrubbing(newPosition)
    } else if (scrubPosition != newPosition) {
      scrubPosition = newPosition
      listener?.onScrubPositionChange(formatTime(formatBuilder, formatter, newPosition))
    }
    updateBarRects()
    return true
  }

  fun startScrubbing(position: Long) {
    scrubPosition = position
    scrubbing = true
    isPressed = true
    // Stops a scrolling parent from taking over the drag.
    parent?.requestDisallowInterceptTouchEvent(true)

    // show the scrubber
    animator?.cancel()
    animator = null
    // The bar thickens to scrubHeight over 300 ms. No animation is started when it is already
    // there.
    if (currentHeight != scrubHeight) {
      animator = ValueAnimator.ofInt(currentHeight, scrubHeight).apply {
        this.duration = 300
        addUpdateListener(TimelineAnimatorListener(this@TimelineBar, 0))
        start()
      }
    }
    listener?.onScrubPositionChange(formatTime(formatBuilder, formatter, position))
  }

  fun stopScrubbing(canceled: Boolean) {
    removeCallbacks(hideScrubberRunnable)
    scrubbing = false
    isPressed = false
    if (parent != null) parent.requestDisallowInterceptTouchEvent(false)
    invalidate()
    // hide the scrubber
    animator?.cancel()
    animator = null
    if (currentHeight != defaultHeight) {
      animator = ValueAnimator.ofInt(currentHeight, defaultHeight).apply {
        this.duration = 300
        addUpdateListener(TimelineAnimatorListener(this@TimelineBar, 3))
        start()
      }
    }
    // A null text tells the listener that scrubbing has ended.
    listener?.onScrubPositionChange(null)
    if (!canceled && player != null) {
      val newPosition = scrubPosition
      // The summed playlist time is mapped back to a window and an offset. For windows of 30000,
      // 45000 and 20000 ms, 50000 becomes seekTo(1, 20000), and 100000 clamps to seekTo(2, 20000).
      if (multiWindowTimeBar) {
        if (player!!.isCommandAvailable(Player.COMMAND_GET_TIMELINE) &&
          player!!.isCommandAvailable(Player.COMMAND_SEEK_TO_MEDIA_ITEM)
        ) {
          var remainingTime = newPosition
          var windowIndex = 0
          val timeline = player!!.getCurrentTimeline()
          val windowCount = timeline.windowCount
          while (true) {
            timeline.getWindow(windowIndex, window)
            val windowDurationMs = window.durationMs
            if (remainingTime < windowDurationMs) break
            if (windowIndex == windowCount - 1) {
              remainingTime = windowDurationMs
              break
            }
            remainingTime -= windowDurationMs
            windowIndex++
          }
          player!!.seekTo(windowIndex, remainingTime)
        }
      } else if (player!!.isCommandAvailable(Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM)) {
        player!!.seekTo(newPosition)
      }
      // Refreshes the bar and the timer after a commit, so it reflects the player without waiting
      // for the next tick.
      updatePosition()
    }
  }

  fun updateBarRects() {
    bufferedRect.set(barRect)
    progressRect.set(barRect)
    val progressTime = if (scrubbing) scrubPosition else position
    if (duration > 0) {
      // Times are scaled by the bar width. For a 600 px bar, a duration of 120000 and a time of
      // 30000 give 150 px, and the result is clamped to the right edge.
      val bufferedPixelWidth = (barRect.width() * bufferedPosition / duration).toInt()
      bufferedRect.right = Math.min(
        barRect.left + bufferedPixelWidth.toDouble(),
        barRect.right.toDouble()
      ).toInt()
      val progressPixelWidth = (barRect.width() * progressTime / duration).toInt()
      progressRect.right = Math.min(
        barRect.left + progressPixelWidth.toDouble(),
        barRect.right.toDouble()
      ).toInt()
    } else {
      // With no known duration, both rectangles collapse to zero width at the left edge.
      progressRect.right = barRect.left
      bufferedRect.right = progressRect.right
    }
    invalidate()
  }

  fun updatePlayingState() {
    // isBuffering means buffering while playWhenReady is set. Starting to buffer cancels any
    // scrub without seeking.
    val nowBuffering = player?.run {
      playbackState == Player.STATE_BUFFERING && playWhenReady
    } == true
    // This check runs before the unchanged-state return, so a scrub is cancelled even when
    // buffering was already flagged.
    if (nowBuffering && scrubbing) stopScrubbing(true)
    if (isBuffering == nowBuffering) return
    isBuffering = nowBuffering
    // The listener receives the new buffering flag on every change.
    listener?.onScrubbingChanged(isBuffering)
    animator?.cancel()
    animator = null
    val height = if (isBuffering) {
      bufferingHeight
    } else {
      defaultHeight
    }
    if (currentHeight != height) {
      animator = ValueAnimator.ofInt(currentHeight, height).apply {
        this.duration = 300
        addUpdateListener(TimelineAnimatorListener(this@TimelineBar, 1))
        start()
      }
    }
    bufferingAnimator?.cancel()
    bufferingAnimator = null
    if (isBuffering) {
      // While buffering, the pulse phase loops from 0 to 1 every 600 ms until the state changes or
      // the view is detached.
      bufferingAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        this.duration = 600
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.RESTART
        addUpdateListener(TimelineAnimatorListener(this@TimelineBar, 2))
        start()
      }
    }
  }

  fun updateAlphaFromTracks() {
    // The bar is visible only when the player reports tracks and a video track is selected. In
    // every other case it is hidden.
    alpha = if (
      player != null &&
      player!!.isCommandAvailable(Player.COMMAND_GET_TRACKS) &&
      !player!!.currentTracks.isEmpty
    ) {
      if (player!!.currentTracks.isTypeSelected(C.TRACK_TYPE_VIDEO)) 1f else 0f
    } else {
      0f
    }
  }

  fun updateEnabledState() {
    player?.run {
      // Seeking across windows needs COMMAND_SEEK_TO_MEDIA_ITEM, and seeking within one item needs
      // COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM. With no player the bar is disabled.
      isEnabled = isCommandAvailable(
        if (
          showMultiWindowTimeBar &&
          isMultiWindowSeekable(this, window)
        ) Player.COMMAND_SEEK_TO_MEDIA_ITEM else Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM
      )
    } ?: run { isEnabled = false }
  }

  fun updatePosition() {
    val player = player
    val position: Long
    val bufferedPosition: Long
    if (player != null && player.isCommandAvailable(Player.COMMAND_GET_CURRENT_MEDIA_ITEM)) {
      // Adding windowOffset places the current item's position on the playlist-wide bar.
      position = player.contentPosition + windowOffset
      bufferedPosition = player.contentBufferedPosition + windowOffset
    } else {
      position = 0L
      bufferedPosition = 0L
    }
    listener?.onPositionChanged(formatTime(formatBuilder, formatter, position))
    this.position = position
    this.bufferedPosition = bufferedPosition

    // Schedule the next position update.
    removeCallbacks(positionUpdater)
    val playbackState = player?.playbackState ?: Player.STATE_IDLE

    if (player != null && player.isPlaying) {
      var mediaTimeDelayMs = preferredUpdateDelay
      // Aims the update at the next whole second, so the shown text ticks on time. For example,
      // 600000 ms over 300 dp gives 2000 ms per dp. Position 12300 is 700 ms from 13000, and at
      // speed 2 this becomes 350 ms, which is inside the 200 to 1000 ms range.
      val mediaTimeUntilNextFullSecondMs = 1000 - position % 1000
      mediaTimeDelayMs = min(mediaTimeDelayMs, mediaTimeUntilNextFullSecondMs)

      val playbackSpeed = player.playbackParameters.speed
      // A speed of zero or less falls back to 1000 ms, which avoids dividing by it.
      var delayMs = if (playbackSpeed > 0) (mediaTimeDelayMs / playbackSpeed).toLong() else 1000L
      delayMs = max(MIN_UPDATE_INTERVAL_MS.toLong(), min(delayMs, MAX_UPDATE_INTERVAL_MS.toLong()))
      postDelayed(positionUpdater, delayMs)
    } else if (playbackState != Player.STATE_ENDED && playbackState != Player.STATE_IDLE) {
      postDelayed(positionUpdater, MAX_UPDATE_INTERVAL_MS.toLong())
    }
  }

  fun refreshDuration() {
    val player = player ?: return
    multiWindowTimeBar = showMultiWindowTimeBar && isMultiWindowSeekable(player, window)
    windowOffset = 0
    var fixedPeriodOffsetUs: Long = 0
    val timeline =
      if (player.isCommandAvailable(Player.COMMAND_GET_TIMELINE)) player.getCurrentTimeline() else Timeline.EMPTY
    if (!timeline.isEmpty()) {
      val currentWindowIndex = player.currentMediaItemIndex
      // In multi-window mode every window is summed, and otherwise only the current one is.
      val firstWindowIndex = if (multiWindowTimeBar) 0 else currentWindowIndex
      val lastWindowIndex =
        if (multiWindowTimeBar) timeline.windowCount - 1 else currentWindowIndex
      for (i in firstWindowIndex..lastWindowIndex) {
        if (i == currentWindowIndex) {
          // Holds the sum of the earlier windows, converted to milliseconds. For windows of 30, 45
          // and 20 seconds with current index 2, the offset is 75000 ms and the duration is 95000
          // ms.
          windowOffset =
            if (fixedPeriodOffsetUs != C.TIME_UNSET && fixedPeriodOffsetUs != C.TIME_END_OF_SOURCE) {
              fixedPeriodOffsetUs / 1000
            } else {
              fixedPeriodOffsetUs
            }
        }
        timeline.getWindow(i, window)
        // A window of unknown length ends the sum in single-window mode. In multi-window mode it
        // throws IllegalStateException.
        if (window.durationUs == C.TIME_UNSET) {
          if (multiWindowTimeBar) throw IllegalStateException()
          break
        }
        fixedPeriodOffsetUs += window.durationUs
      }
    } else if (player.isCommandAvailable(Player.COMMAND_GET_CURRENT_MEDIA_ITEM)) {
      val contentDuration = player.contentDuration
      if (contentDuration != C.TIME_UNSET) {
        // The duration is converted to microseconds, so both branches share the final conversion
        // below.
        fixedPeriodOffsetUs =
          if (contentDuration != C.TIME_UNSET && contentDuration != C.TIME_END_OF_SOURCE) {
            contentDuration * 1000
          } else {
            contentDuration
          }
      }
    }
    // Microseconds are converted back to milliseconds, while C.TIME_UNSET and C.TIME_END_OF_SOURCE
    // pass through unchanged.
    val duration =
      if (fixedPeriodOffsetUs != C.TIME_UNSET && fixedPeriodOffsetUs != C.TIME_END_OF_SOURCE) {
        fixedPeriodOffsetUs / 1000
      } else {
        fixedPeriodOffsetUs
      }
    listener?.onDurationChanged(formatTime(formatBuilder, formatter, duration))
    this.duration = duration
    // The position is read against the new offset and duration, which also reschedules the timer.
    updatePosition()
  }

  private val preferredUpdateDelay: Long
    get() {
      // Converts the bar width from pixels to dp, rounding to the nearest dp.
      val timeBarWidthDp =
        (barRect.width() / AppContextHolder.getAppContext().resources.displayMetrics.density + 0.5f).toInt()
      if (timeBarWidthDp == 0 || duration == ZERO.toLong() || duration == C.TIME_UNSET) {
        // Long.MAX_VALUE lets the one-second alignment in updatePosition decide the delay instead.
        return Long.MAX_VALUE
      }
      return duration / timeBarWidthDp
    }

  private val scrubberPosition: Long
    get() {
      if (barRect.width() <= 0 || duration == C.TIME_UNSET) {
        return 0
      }
      // This is the inverse of updateBarRects. 150 px of a 600 px bar with a duration of 120000
      // gives 30000 ms.
      return progressRect.width() * duration / barRect.width()
    }

  /**
   * Number of steps the duration is split into for key and accessibility seeking, used while
   * no time increment is set.
   */
  private var keyCountIncrement = 20
    set(value) {
      // A zero or negative count is rejected with IllegalArgumentException.
      if (value <= 0) throw IllegalArgumentException()
      field = value
      // Clearing the time step makes positionIncrement use this count.
      keyTimeIncrement = C.TIME_UNSET
    }

  private val progressText: String
    get() = formatTime(formatBuilder, formatter, position)

  init {
    val bufferedPaint = Paint()
    progressPaint = Paint()
    scrubberPaint = Paint()
    touchPoint = Point()

    // All sizes are converted from dp through DimenUtil, and the bar starts at its default
    // thickness.
    currentHeight = DimenUtil.dp(4)
    defaultHeight = DimenUtil.dp(4)
    scrubHeight = DimenUtil.dp(8)
    bufferingHeight = DimenUtil.dp(1)
    touchHeight = DimenUtil.dp(24)
    scrubberSize = DimenUtil.dp(8)
    touchYThreshold = DimenUtil.dp(-50)

    scrubberPaint.isAntiAlias = true
    // Gives the scrubber a soft shadow 1 dp wide.
    scrubberPaint.setShadowLayer(DimenUtil.dp(1).toFloat(), 0f, 0f, 0x3f000000)
    backgroundPaint.color = 0x66ffffff
    bufferedPaint.color = -0x33000001
    progressPaint.color = -0x1
    scrubberPaint.color = -0x1

    // Focusable, so D-pad keys reach onKeyDown.
    isFocusable = true
    // Only an automatic setting is upgraded, which keeps any explicit choice.
    if (importantForAccessibility == View.IMPORTANT_FOR_ACCESSIBILITY_AUTO) {
      importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }
    // Starts transparent until a first frame or a video track makes it visible.
    alpha = 0f
  }

  companion object {
    const val ZERO = 0
    /**
     * Bounds the delay between position updates while playing.
     */
    private const val MAX_UPDATE_INTERVAL_MS = 1_000
    private const val MIN_UPDATE_INTERVAL_MS = 200

    private const val ACCESSIBILITY_CLASS_NAME = "android.widget.SeekBar"

    /**
     * Returns whether our player has multiple seekable windows.
     *
     * @param player The player.
     * @param window A scratch window.
     * @return Whether we have multiple seekable windows.
     */
    @JvmStatic
    fun isMultiWindowSeekable(player: Player, window: Timeline.Window): Boolean {
      // Holds only for 2 to 100 windows, all with known durations, and only when the timeline is
      // readable.
      if (!player.isCommandAvailable(Player.COMMAND_GET_TIMELINE)) {
        return false
      }
      val currentTimeline = player.getCurrentTimeline()
      val windowCount = currentTimeline.windowCount

      if (windowCount <= 1 || windowCount > 100) {
        return false
      }

      for (i in 0 until windowCount) {
        val durationUs = currentTimeline.getWindow(i, window).durationUs
        if (durationUs == C.TIME_UNSET) {
          return false
        }
      }
      return true
    }

    /**
     * Formats `timeMs`
     *
     * @param builder The builder that `formatter` will write to.
     * @param formatter The formatter.
     * @param timeMs The time to format as a string, in milliseconds.
     * @return The time formatted as a string.
     */
    @JvmStatic
    fun formatTime(builder: StringBuilder, formatter: Formatter, timeMs: Long): String {
      // An unset time is shown as zero.
      val time = if (timeMs == C.TIME_UNSET) ZERO.toLong() else timeMs
      val prefix = if (time < ZERO) "-" else ""
      // Rounds to the nearest second. 59500 ms gives "01:00", 3725000 ms gives "1:02:05", and
      // -1500 ms gives "-00:02".
      val totalSeconds = (Math.abs(time.toDouble()).toLong() + 500) / 1000
      val seconds = totalSeconds % 60
      val minutes = (totalSeconds / 60) % 60
      val hours = totalSeconds / 3600
      // The formatter appends to the builder, so the builder must be cleared first. Without that,
      // the returned text would hold earlier results.
      builder.setLength(ZERO)
      return (if (hours > ZERO) {
        formatter.format("%s%d:%02d:%02d", prefix, hours, minutes, seconds)
      } else {
        formatter.format("%s%02d:%02d", prefix, minutes, seconds)
      }).toString()
    }
  }
}
