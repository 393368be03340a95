/*
 * Binds the larger day-rewards row, using the same child ids as the default rewards binding but a
 * different layout. bind requires an icon, a day number, a reward count and a top background view,
 * but exposes only the last three. A layout without ivRewardIcon therefore fails bind even though
 * callers never receive the icon. inflate always passes the new view to bind.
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

public final class RvItemDayRewardsFatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView dayNumber;

  @NonNull
  public final AppCompatTextView rewardCount;

  @NonNull
  public final View rewardsTopBg;

  public RvItemDayRewardsFatBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dayNumber, @NonNull AppCompatTextView rewardCount,
      @NonNull View rewardsTopBg) {
    this.rootLayout = rootView;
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
  public static RvItemDayRewardsFatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemDayRewardsFatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates rv_item_day_rewards_fat, with parent used only for layout params unless
    // attachToParent asks for addView.
    View root = inflater.inflate(R.layout.rv_item_day_rewards_fat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemDayRewardsFatBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The icon is checked first, so a missing icon is reported ahead of any other missing child.
    missingId: {
      id = R.id.ivRewardIcon;
      // This reference stays local and is dropped after the null check.
      AppCompatImageView ivRewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardIcon == null) {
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

      // The day number precedes the count in the constructor. Both are AppCompatTextView, so only
      // argument order keeps them in the right fields.
      return new RvItemDayRewardsFatBinding((ConstraintLayout) rootView, dayNumber, rewardCount,
          viewBgRewardsTop);
    }
    // This line is reached only by a break and reports the id that was being checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
