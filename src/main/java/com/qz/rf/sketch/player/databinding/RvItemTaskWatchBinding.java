/*
 * Binds the task watch row, whose one required child is a WatchNodeProgressView. bind wraps the
 * ConstraintLayout root with it, or throws naming the missing id. Both inflate overloads inflate
 * the layout and hand its root to bind.
 */
package com.qz.rf.sketch.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qz.rf.sketch.player.R;
import com.qz.rf.sketch.player.ui.widget.WatchNodeProgressView;

public final class RvItemTaskWatchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WatchNodeProgressView nodeView;

  public RvItemTaskWatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull WatchNodeProgressView nodeView) {
    this.rootView = rootView;
    this.nodeView = nodeView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemTaskWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemTaskWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching, if asked, happens separately, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.rv_item_task_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemTaskWatchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.nodeView;
      // findChildViewById takes its return type from this assignment, so a view with this id but
      // of another class throws ClassCastException here.
      WatchNodeProgressView nodeView = ViewBindings.findChildViewById(rootView, id);
      if (nodeView == null) {
        break missingId;
      }

      // The root cast expects the layout's top view to be a ConstraintLayout.
      return new RvItemTaskWatchBinding((ConstraintLayout) rootView, nodeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
