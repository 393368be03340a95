/*
 * Binds the fragment_rewards layout: a ConstraintLayout root with a clock-in view, a task
 * RecyclerView, bonus and title text and a top background image. Both inflate overloads end in
 * bind, which looks up the five children in a fixed order. It either returns a binding with all of
 * them set or throws a NullPointerException that names the first id it could not find.
 */
package com.qz.rf.sketch.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qz.rf.sketch.player.R;
import com.qz.rf.sketch.player.ui.widget.ClockInView;

public final class FragmentRewardsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ClockInView clockInView;

  /**
   * Bound from R.id.rvTasks.
   */
  @NonNull
  public final RecyclerView taskList;

  /**
   * Bound from R.id.tv_bonus_amount.
   */
  @NonNull
  public final AppCompatTextView bonusAmountText;

  /**
   * Bound from R.id.tvFragmentTitle.
   */
  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Bound from R.id.view_bg_rewards_top.
   */
  @NonNull
  public final AppCompatImageView topBackground;

  public FragmentRewardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClockInView clockInView, @NonNull RecyclerView taskList,
      @NonNull AppCompatTextView bonusAmountText, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatImageView topBackground) {
    this.rootView = rootView;
    this.clockInView = clockInView;
    this.taskList = taskList;
    this.bonusAmountText = bonusAmountText;
    this.titleText = titleText;
    this.topBackground = topBackground;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching waits for the addView call so the
    // view is attached only when the caller asks for it.
    View root = inflater.inflate(R.layout.fragment_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clockInView;
      // The result is assigned to ClockInView, so a child with this id of another class throws
      // ClassCastException instead of the missing-view exception.
      ClockInView clockInView = ViewBindings.findChildViewById(rootView, id);
      if (clockInView == null) {
        break missingId;
      }

      id = R.id.rvTasks;
      RecyclerView taskList = ViewBindings.findChildViewById(rootView, id);
      if (taskList == null) {
        break missingId;
      }

      id = R.id.tv_bonus_amount;
      AppCompatTextView bonusAmountText = ViewBindings.findChildViewById(rootView, id);
      if (bonusAmountText == null) {
        break missingId;
      }

      id = R.id.tvFragmentTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_bg_rewards_top;
      AppCompatImageView topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child lookup has succeeded.
      return new FragmentRewardsBinding((ConstraintLayout) rootView, clockInView, taskList,
          bonusAmountText, titleText, topBackground);
    }
    // id still holds the id whose lookup returned null; for a layout without rvTasks the message
    // carries the full resource name of R.id.rvTasks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
