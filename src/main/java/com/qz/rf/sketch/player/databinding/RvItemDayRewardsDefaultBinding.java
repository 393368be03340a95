/*
 * Binds the default day-rewards row under a ConstraintLayout root. It finds the reward icon, day
 * number, reward count and top background view and keeps references to all four, so callers can
 * fill them without repeated lookups. inflate builds the view from its layout and then always goes
 * through bind. bind either returns a complete instance or throws a NullPointerException that
 * names the first child it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qz.rf.sketch.player.R;

public final class RvItemDayRewardsDefaultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView rewardIcon;

  @NonNull
  public final AppCompatTextView dayNumber;

  @NonNull
  public final AppCompatTextView rewardCount;

  /**
   * Held as a plain View, so only View methods are available on it without a cast. It is the child
   * with id view_bg_rewards_top.
   */
  @NonNull
  public final View rewardsTopBg;

  public RvItemDayRewardsDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView rewardIcon, @NonNull AppCompatTextView dayNumber,
      @NonNull AppCompatTextView rewardCount, @NonNull View rewardsTopBg) {
    this.rootLayout = rootView;
    this.rewardIcon = rewardIcon;
    this.dayNumber = dayNumber;
    this.rewardCount = rewardCount;
    this.rewardsTopBg = rewardsTopBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RvItemDayRewardsDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemDayRewardsDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that parent.
    // The root is attached only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.rv_item_day_rewards_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemDayRewardsDefaultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Lookups run icon, day number, reward count, background. If both the icon and the day number
    // are missing, the exception names the icon because the first failure breaks out.
    missingId: {
      id = R.id.ivRewardIcon;
      AppCompatImageView rewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewardIcon == null) {
        break missingId;
      }

      id = R.id.tvDayNumber;
      AppCompatTextView dayNumber = ViewBindings.findChildViewById(rootView, id);
      if (dayNumber == null) {
        break missingId;
      }

      id = R.id.tvRewardCount;
      AppCompatTextView rewardCount = ViewBindings.findChildViewById(rootView, id);
      if (rewardCount == null) {
        break missingId;
      }

      id = R.id.view_bg_rewards_top;
      View viewBgRewardsTop = ViewBindings.findChildViewById(rootView, id);
      if (viewBgRewardsTop == null) {
        break missingId;
      }

      // Arguments are positional, and the day number and reward count are both AppCompatTextView.
      // Swapping them would still compile, so their order here must match the constructor.
      return new RvItemDayRewardsDefaultBinding((ConstraintLayout) rootView, rewardIcon, dayNumber,
          rewardCount, viewBgRewardsTop);
    }
    // This line is reached only by a break, and the message carries the resource name of whichever
    // id was being checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
