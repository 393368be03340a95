/*
 * Binds the unlock history row. bind requires five text views by id, checked in a fixed order, and
 * wraps only the ConstraintLayout root, keeping none of the five as fields. inflate creates the
 * view from the layout and passes it to bind. A missing view stops binding with a
 * NullPointerException naming the first id not found.
 */
package com.qz.rf.sketch.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qz.rf.sketch.player.R;

public final class RvItemUnlockHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public RvItemUnlockHistoryBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemUnlockHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemUnlockHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.rv_item_unlock_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemUnlockHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup serves only as a presence check: the found views go out of scope, and the
      // constructor receives just the root.
      id = R.id.tvCoinsAmount;
      AppCompatTextView tvCoinsAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsAmount == null) {
        break missingId;
      }

      id = R.id.tvCoinsUnit;
      AppCompatTextView tvCoinsUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsUnit == null) {
        break missingId;
      }

      id = R.id.tvEpisode;
      AppCompatTextView tvEpisode = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisode == null) {
        break missingId;
      }

      id = R.id.tvHistoryTime;
      AppCompatTextView tvHistoryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTime == null) {
        break missingId;
      }

      // Because it is checked last, tvUnlockHistory is reported only when the four earlier ids
      // were all found.
      id = R.id.tvUnlockHistory;
      AppCompatTextView tvUnlockHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockHistory == null) {
        break missingId;
      }

      return new RvItemUnlockHistoryBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
