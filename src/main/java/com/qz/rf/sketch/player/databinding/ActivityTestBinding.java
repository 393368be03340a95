/*
 * Gives typed access to the activity_test layout: a LinearLayout root holding a TabLayout and a
 * ViewPager2. inflate passes the new root to bind. bind finds the tab row first and then the
 * pager. If either is absent, it throws a NullPointerException carrying that id's resource name.
 * bind therefore returns a binding only with both views found.
 */
package com.qz.rf.sketch.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.qz.rf.sketch.player.R;

/**
 * Binding for activity_test: the tab row and the pager of the test pages.
 */
public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout testTableLayout;

  @NonNull
  public final ViewPager2 testViewPager;

  public ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull TabLayout testTableLayout,
      @NonNull ViewPager2 testViewPager) {
    this.rootView = rootView;
    this.testTableLayout = testTableLayout;
    this.testViewPager = testViewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself. Attaching is done by hand
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id on the lookup that failed, for the message after the block.
    missingId: {
      id = R.id.testTableLayout;
      TabLayout testTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (testTableLayout == null) {
        break missingId;
      }

      id = R.id.testViewPager;
      ViewPager2 testViewPager = ViewBindings.findChildViewById(rootView, id);
      if (testViewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityTestBinding((LinearLayout) rootView, testTableLayout, testViewPager);
    }
    // Resolves the id to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
