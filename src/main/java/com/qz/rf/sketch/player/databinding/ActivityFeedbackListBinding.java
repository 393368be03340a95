/*
 * Inflates or wraps the feedback-list screen and exposes its ConstraintLayout root and the list
 * bound to rv_feedback_list. bind requires both rv_feedback_list and srl_feedback_list to be
 * found, keeping only the list, and throws a NullPointerException naming whichever is found
 * missing first.
 */
package com.qz.rf.sketch.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qz.rf.sketch.player.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityFeedbackListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView feedbackList;

  public ActivityFeedbackListBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView feedbackList) {
    this.root = root;
    this.feedbackList = feedbackList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityFeedbackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; when attachToParent is true it must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.activity_feedback_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Because id is set before each lookup, a missing list leaves id at R.id.rv_feedback_list
      // and a missing refresh layout leaves it at R.id.srl_feedback_list.
      id = R.id.rv_feedback_list;
      RecyclerView feedbackList = ViewBindings.findChildViewById(rootView, id);
      if (feedbackList == null) {
        break missingId;
      }

      id = R.id.srl_feedback_list;
      SmartRefreshLayout srlFeedbackList = ViewBindings.findChildViewById(rootView, id);
      if (srlFeedbackList == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, throwing ClassCastException if the layout root has
      // another type.
      return new ActivityFeedbackListBinding((ConstraintLayout) rootView, feedbackList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
