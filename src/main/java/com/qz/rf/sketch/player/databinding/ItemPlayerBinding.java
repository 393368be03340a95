/*
 * Gives typed access to the views of the item_player layout, so callers use fields instead of
 * repeated id lookups. There are two ways in: inflate builds the layout and passes its new root to
 * bind, or an already inflated root goes to bind directly. bind searches the tree for each
 * required child by id in a fixed order. It calls the constructor only when every lookup succeeds,
 * and otherwise throws, naming the first id it could not find. Every field is final and set once,
 * so a binding always points at the one view tree it was built from.
 */
package com.qz.rf.sketch.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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

public final class ItemPlayerBinding implements ViewBinding {
  /**
   * The layout's top view, cast to LinearLayout in bind; getRoot hands back this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button advertButton;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button collectButton;

  @NonNull
  public final ConstraintLayout controllerLayout;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final TextView durationTime;

  @NonNull
  public final TextView episodeText;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ConstraintLayout lockerLayout;

  @NonNull
  public final PlayPauseButton playButton;

  @NonNull
  public final PlayerView player;

  @NonNull
  public final TextView positionTime;

  @NonNull
  public final LinearLayout scrubTime;

  @NonNull
  public final Button seriesButton;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TimelineBar timelineBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final Button unlockButton;

  /**
   * Stores each argument as given, with no null or type checks despite the annotations. bind is
   * the path that guarantees each argument is a view found under rootView.
   */
  public ItemPlayerBinding(@NonNull LinearLayout rootView, @NonNull Button advertButton,
      @NonNull ImageButton backButton, @NonNull Button collectButton,
      @NonNull ConstraintLayout controllerLayout, @NonNull TextView currentTime,
      @NonNull TextView durationTime, @NonNull TextView episodeText,
      @NonNull ConstraintLayout infoLayout, @NonNull ConstraintLayout lockerLayout,
      @NonNull PlayPauseButton playButton, @NonNull PlayerView player,
      @NonNull TextView positionTime, @NonNull LinearLayout scrubTime,
      @NonNull Button seriesButton, @NonNull Button shareButton, @NonNull LinearLayout timeLayout,
      @NonNull TimelineBar timelineBar, @NonNull TextView titleText, @NonNull TextView totalTime,
      @NonNull Button unlockButton) {
    this.rootView = rootView;
    this.advertButton = advertButton;
    this.backButton = backButton;
    this.collectButton = collectButton;
    this.controllerLayout = controllerLayout;
    this.currentTime = currentTime;
    this.durationTime = durationTime;
    this.episodeText = episodeText;
    this.infoLayout = infoLayout;
    this.lockerLayout = lockerLayout;
    this.playButton = playButton;
    this.player = player;
    this.positionTime = positionTime;
    this.scrubTime = scrubTime;
    this.seriesButton = seriesButton;
    this.shareButton = shareButton;
    this.timeLayout = timeLayout;
    this.timelineBar = timelineBar;
    this.titleText = titleText;
    this.totalTime = totalTime;
    this.unlockButton = unlockButton;
  }

  /**
   * Returns the outer LinearLayout, the view a caller attaches to a container or displays.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * own layout_* attributes are not applied until a caller adds it somewhere.
   */
  @NonNull
  public static ItemPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attach set to true it would return the
    // parent rather than the inflated view, and bind needs the new root itself. Passing parent
    // still lets the inflater build fitting layout params for the root.
    View root = inflater.inflate(R.layout.item_player, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any child id missing from the inflated layout surfaces here as the exception thrown by bind.
    return bind(root);
  }

  /**
   * Works on any view tree, inflated or not. It fails fast on the first absent child rather than
   * returning a partly filled binding.
   */
  @NonNull
  public static ItemPlayerBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with its id set when the view is missing.
    int id;
    // The lookups run in the order written, so only the first gap is reported. For example, with
    // both timelineBar and titleText absent, the break happens at timelineBar and the message
    // names that id.
    missingId: {
      id = R.id.advertButton;
      Button advertButton = ViewBindings.findChildViewById(rootView, id);
      if (advertButton == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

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

      id = R.id.durationTime;
      TextView durationTime = ViewBindings.findChildViewById(rootView, id);
      if (durationTime == null) {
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

      id = R.id.lockerLayout;
      ConstraintLayout lockerLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockerLayout == null) {
        break missingId;
      }

      id = R.id.lockerText;
      TextView lockerText = ViewBindings.findChildViewById(rootView, id);
      if (lockerText == null) {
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

      id = R.id.playerLayout;
      FrameLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }

      id = R.id.positionTime;
      TextView positionTime = ViewBindings.findChildViewById(rootView, id);
      if (positionTime == null) {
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

      id = R.id.timeLayout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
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

      id = R.id.unlockButton;
      Button unlockButton = ViewBindings.findChildViewById(rootView, id);
      if (unlockButton == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The cast throws ClassCastException if
      // the root passed in is not a LinearLayout.
      return new ItemPlayerBinding((LinearLayout) rootView, advertButton, backButton, collectButton,
          controllerLayout, currentTime, durationTime, episodeText, infoLayout, lockerLayout,
          playButton, player, positionTime, scrubTime, seriesButton, shareButton, timeLayout,
          timelineBar, titleText, totalTime, unlockButton);
    }
    // Resources.getResourceName turns the numeric id into its package:type/entry name, so the
    // message shows a readable id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
