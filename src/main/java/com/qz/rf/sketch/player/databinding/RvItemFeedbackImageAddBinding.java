/*
 * Inflates or wraps a tile with a ConstraintLayout root. It verifies that the tile contains add
 * and delete icons and two stroke views. Only the root is kept, so the children serve just the
 * check in bind. Code that needs them must find them by id from getRoot().
 */
package com.qz.rf.sketch.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qz.rf.sketch.player.R;

public final class RvItemFeedbackImageAddBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public RvItemFeedbackImageAddBinding(@NonNull ConstraintLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RvItemFeedbackImageAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemFeedbackImageAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params. attachToParent true
    // requires a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.rv_item_feedback_image_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemFeedbackImageAddBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The four lookups run add icon, delete icon, stroke, add stroke. The first null leaves its id
    // in id and jumps past the return.
    missingId: {
      id = R.id.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.view_stroke;
      View viewStroke = ViewBindings.findChildViewById(rootView, id);
      if (viewStroke == null) {
        break missingId;
      }

      id = R.id.view_stroke_add;
      View viewStrokeAdd = ViewBindings.findChildViewById(rootView, id);
      if (viewStrokeAdd == null) {
        break missingId;
      }

      // Only the cast root is stored; the cast throws ClassCastException if the layout root is
      // another ViewGroup type.
      return new RvItemFeedbackImageAddBinding((ConstraintLayout) rootView);
    }
    // The message carries the resource name of the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
