/*
 * Gives typed references to the root of the activity_player layout and four of its children.
 * inflate inflates the layout without attaching it, adds the root to the parent only when asked,
 * and passes the root to bind. bind looks up each child by id in a fixed order. The first id it
 * cannot find ends the lookup and is reported by resource name in a NullPointerException, so bind
 * returns a binding only when every child was found.
 */
package com.qz.rf.sketch.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.qz.rf.sketch.player.R;

/**
 * Holds the views of the activity_player layout: the episode pages and the episode bottom sheet.
 */
public final class ActivityPlayerBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ViewPager2 episodePager;

  @NonNull
  public final RecyclerView playerList;

  public ActivityPlayerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView descriptionText,
      @NonNull ViewPager2 episodePager, @NonNull RecyclerView playerList) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.descriptionText = descriptionText;
    this.episodePager = episodePager;
    this.playerList = playerList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, which
    // is what bind expects. When attachToParent is true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the missing view's
    // id, so the code after the block can name that view.
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.episodePager;
      ViewPager2 episodePager = ViewBindings.findChildViewById(rootView, id);
      if (episodePager == null) {
        break missingId;
      }

      id = R.id.playerList;
      RecyclerView playerList = ViewBindings.findChildViewById(rootView, id);
      if (playerList == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so a layout with any other root type throws
      // ClassCastException here.
      return new ActivityPlayerBinding((CoordinatorLayout) rootView, contentLayout,
          descriptionText, episodePager, playerList);
    }
    // Turns the numeric id into its resource name, in the form package:id/playerList, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
