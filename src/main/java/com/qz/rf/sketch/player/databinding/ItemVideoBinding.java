/*
 * Gives typed access to the player, playback controls, time labels, timeline bar and info views of
 * the item_video layout, with a FrameLayout as root. inflate builds the layout and passes its root
 * to bind. bind searches the tree for each required child in a fixed order. It builds the binding
 * only if all are found, and otherwise throws, naming the first missing id. The fields are final
 * and set once, tying the binding to a single view tree.
 */
package com.qz.rf.sketch.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qz.rf.sketch.base.widget.PlayPauseButton;
import com.qz.rf.sketch.base.widget.PlayerView;
import com.qz.rf.sketch.base.widget.TimelineBar;
import com.qz.rf.sketch.player.R;

public final class ItemVideoBinding implements ViewBinding {
  /**
   * The top-level FrameLayout, cast in bind and returned unchanged by getRoot.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button collectButton;

  @NonNull
  public final ConstraintLayout controllerLayout;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final TextView episodeText;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final PlayPauseButton playButton;

  @NonNull
  public final PlayerView player;

  @NonNull
  public final LinearLayout scrubTime;

  @NonNull
  public final Button seriesButton;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final TimelineBar timelineBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView totalTime;

  /**
   * Assigns each view as passed, with no checks. bind is the caller that ensures each one was
   * found under rootView.
   */
  public ItemVideoBinding(@NonNull FrameLayout rootView, @NonNull Button collectButton,
      @NonNull ConstraintLayout controllerLayout, @NonNull TextView currentTime,
      @NonNull TextView episodeText, @NonNull ConstraintLayout infoLayout,
      @NonNull PlayPauseButton playButton, @NonNull PlayerView player,
      @NonNull LinearLayout scrubTime, @NonNull Button seriesButton, @NonNull Button shareButton,
      @NonNull TimelineBar timelineBar, @NonNull TextView titleText, @NonNull TextView totalTime) {
    this.rootView = rootView;
    this.collectButton = collectButton;
    this.controllerLayout = controllerLayout;
    this.currentTime = currentTime;
    this.episodeText = episodeText;
    this.infoLayout = infoLayout;
    this.playButton = playButton;
    this.player = player;
    this.scrubTime = scrubTime;
    this.seriesButton = seriesButton;
    this.shareButton = shareButton;
    this.timelineBar = timelineBar;
    this.titleText = titleText;
    this.totalTime = totalTime;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes get no container to resolve against until the
    // caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that the inflater returns the new item_video root, which bind
    // needs, and not the parent.
    View root = inflater.inflate(R.layout.item_video, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child before constructing anything, so a returned binding never holds
   * a null view.
   */
  @NonNull
  public static ItemVideoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with its id set when the view is missing.
    int id;
    // Lookups go from collectButton to totalTime, and the first null ends the block. For example,
    // if shareButton and totalTime are both missing, the message names shareButton.
    missingId: {
      id = R.id.collectButton;
      Button collectButton = ViewBindings.findChildViewById(rootView, id);
      if (collectButton == null) {
        break missingId;
      }

      id = R.id.controllerLayout;
      ConstraintLayout controllerLayout = ViewBindings.findChildViewById(rootView, id);
      if (controllerLayout == null) {
        break missingId;
      }

      id = R.id.currentTime;
      TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.episodeText;
      TextView episodeText = ViewBindings.findChildViewById(rootView, id);
      if (episodeText == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.operatorLayout;
      LinearLayout operatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (operatorLayout == null) {
        break missingId;
      }

      id = R.id.playButton;
      PlayPauseButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.player;
      PlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.scrubTime;
      LinearLayout scrubTime = ViewBindings.findChildViewById(rootView, id);
      if (scrubTime == null) {
        break missingId;
      }

      id = R.id.seriesButton;
      Button seriesButton = ViewBindings.findChildViewById(rootView, id);
      if (seriesButton == null) {
        break missingId;
      }

      id = R.id.shareButton;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.timelineBar;
      TimelineBar timelineBar = ViewBindings.findChildViewById(rootView, id);
      if (timelineBar == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.totalTime;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds. The root must be a FrameLayout or the cast
      // throws ClassCastException.
      return new ItemVideoBinding((FrameLayout) rootView, collectButton, controllerLayout,
          currentTime, episodeText, infoLayout, playButton, player, scrubTime, seriesButton,
          shareButton, timelineBar, titleText, totalTime);
    }
    // Converts the numeric id of the missing view to its package:type/entry resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
