/*
 * Inflates or wraps a task row. It checks for an action button, a task icon, a bonus label and a
 * name label, then returns an object holding only the ConstraintLayout root. Callers that need the
 * button or labels must find them again from getRoot(). Both inflate overloads end in the same
 * check.
 */
package com.qz.rf.sketch.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qz.rf.sketch.player.R;

public final class RvItemTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public RvItemTaskBinding(@NonNull ConstraintLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RvItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root layout params; the root is attached to it only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.rv_item_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemTaskBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // The button is checked first, so it is reported ahead of the icon and text children.
      id = R.id.btnTaskAction;
      // If btnTaskAction holds a view that is not an AppCompatButton, this assignment throws
      // ClassCastException instead of reaching the missing-id path.
      AppCompatButton btnTaskAction = ViewBindings.findChildViewById(rootView, id);
      if (btnTaskAction == null) {
        break missingId;
      }

      id = R.id.ivTaskIcon;
      AppCompatImageView ivTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskIcon == null) {
        break missingId;
      }

      id = R.id.tvTaskBonus;
      AppCompatTextView tvTaskBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskBonus == null) {
        break missingId;
      }

      id = R.id.tvTaskName;
      AppCompatTextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      // The four children are checked for presence only; the cast requires a ConstraintLayout
      // root.
      return new RvItemTaskBinding((ConstraintLayout) rootView);
    }
    // The numeric id becomes a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
