/*
 * Binds the node-progress panel in layout_node_progressbar: a play button, a progress bar, a
 * RecyclerView and a today-count text under a ConstraintLayout root. inflate finishes in bind.
 * bind searches five ids in a fixed order and builds the binding only if all five are found; the
 * first missing one is named in a NullPointerException.
 */
package com.qz.rf.sketch.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qz.rf.sketch.player.R;

public final class LayoutNodeProgressbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnGotoPlay;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvNodeProgressbar;

  @NonNull
  public final AppCompatTextView tvWatchTodayCount;

  public LayoutNodeProgressbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnGotoPlay, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvNodeProgressbar, @NonNull AppCompatTextView tvWatchTodayCount) {
    this.rootView = rootView;
    this.btnGotoPlay = btnGotoPlay;
    this.progressBar = progressBar;
    this.rvNodeProgressbar = rvNodeProgressbar;
    this.tvWatchTodayCount = tvWatchTodayCount;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNodeProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNodeProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent but not attached. addView runs only for attachToParent
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_node_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNodeProgressbarBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search is what lets the code after the block report the exact view
    // that was missing. Adding a lookup means following the same pattern: set id, search, then
    // break on null.
    missingId: {
      id = R.id.btnGotoPlay;
      AppCompatButton btnGotoPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoPlay == null) {
        break missingId;
      }

      // The ids use snake case (progress_bar, rv_node_progressbar, tv_watch_today_count) apart
      // from btnGotoPlay, which matches its field name.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_node_progressbar;
      RecyclerView rvNodeProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (rvNodeProgressbar == null) {
        break missingId;
      }

      id = R.id.tv_watch_today_count;
      AppCompatTextView tvWatchTodayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchTodayCount == null) {
        break missingId;
      }

      id = R.id.tv_watching_today;
      AppCompatTextView tvWatchingToday = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchingToday == null) {
        break missingId;
      }

      // Only the four views passed here are reachable through the binding's fields.
      return new LayoutNodeProgressbarBinding((ConstraintLayout) rootView, btnGotoPlay, progressBar,
          rvNodeProgressbar, tvWatchTodayCount);
    }
    // The message is built from getResourceName, so it shows the full id name rather than the
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
