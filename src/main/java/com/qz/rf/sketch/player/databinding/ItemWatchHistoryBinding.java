/*
 * Gives typed access to the views of one watch-history list item in the item_watch_history layout.
 * inflate builds the view tree and then calls bind; a root that is already inflated can go
 * straight to bind. bind finds six child views by id and builds the binding only when all six are
 * present, so every field points into the same tree that getRoot returns.
 */
package com.qz.rf.sketch.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qz.rf.sketch.player.R;

public final class ItemWatchHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton collectButton;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final CheckBox selectButton;

  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final TextView titleText;

  public ItemWatchHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton collectButton, @NonNull ImageView coverImage,
      @NonNull TextView progressText, @NonNull CheckBox selectButton,
      @NonNull RecyclerView tagList, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.collectButton = collectButton;
    this.coverImage = coverImage;
    this.progressText = progressText;
    this.selectButton = selectButton;
    this.tagList = tagList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent with attachToRoot false, so parent can supply layout
   * params while the view stays detached. The view is added by hand only when attachToParent is
   * true, and that case needs a non-null parent.
   */
  @NonNull
  public static ItemWatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_watch_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatchHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup. A break therefore leaves id set to the first view
    // that was not found, and later lookups are skipped. For example, if coverImage is absent, id
    // ends as R.id.coverImage and progressText is never searched.
    missingId: {
      id = R.id.collectButton;
      ImageButton collectButton = ViewBindings.findChildViewById(rootView, id);
      if (collectButton == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.selectButton;
      CheckBox selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.tagList;
      RecyclerView tagList = ViewBindings.findChildViewById(rootView, id);
      if (tagList == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The layout's root element must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ItemWatchHistoryBinding((ConstraintLayout) rootView, collectButton, coverImage,
          progressText, selectButton, tagList, titleText);
    }
    // This point is reached only through a break. The resource name of the missing id is put into
    // the message so the failing view can be found in the log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
