/*
 * Binds the task title row. bind checks four child ids in turn and wraps the ConstraintLayout root
 * with the help icon and both title texts, throwing on the first id that is absent. Both inflate
 * overloads build the view from the layout and go through bind, so inflating and binding an
 * existing view share the same checks.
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

public final class RvItemTaskTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivTitleHelp;

  @NonNull
  public final AppCompatTextView tvMainTitle;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  public RvItemTaskTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivTitleHelp, @NonNull AppCompatTextView tvMainTitle,
      @NonNull AppCompatTextView tvSubTitle) {
    this.rootView = rootView;
    this.ivTitleHelp = ivTitleHelp;
    this.tvMainTitle = tvMainTitle;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemTaskTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemTaskTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the parent only sets layout params. When
    // attachToParent is true, a null parent makes addView fail.
    View root = inflater.inflate(R.layout.rv_item_task_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemTaskTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The divider image is checked first, so a layout lacking it fails here with its name in the
      // message, although the binding does not keep it.
      id = R.id.ivTitleDivider;
      AppCompatImageView ivTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleDivider == null) {
        break missingId;
      }

      id = R.id.ivTitleHelp;
      AppCompatImageView ivTitleHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleHelp == null) {
        break missingId;
      }

      // The order of checks decides which id is reported: if both titles were missing, the message
      // names tvMainTitle because it is tried before tvSubTitle.
      id = R.id.tvMainTitle;
      AppCompatTextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new RvItemTaskTitleBinding((ConstraintLayout) rootView, ivTitleHelp, tvMainTitle,
          tvSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
