/*
 * Binds the fragment_my_list layout: a FrameLayout root holding a title bar, a tab strip, an edit
 * button and a ViewPager2 for the content pages. The inflate overloads create the view detached,
 * attach it only on request and always finish in bind. bind resolves the four children in order
 * and throws, naming the first id it cannot find.
 */
package com.qz.rf.sketch.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.qz.rf.sketch.player.R;

public final class FragmentMyListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ViewPager2 contentPager;

  @NonNull
  public final ImageButton editButton;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TabLayout titleTab;

  public FragmentMyListBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 contentPager,
      @NonNull ImageButton editButton, @NonNull LinearLayout titleBar,
      @NonNull TabLayout titleTab) {
    this.rootView = rootView;
    this.contentPager = contentPager;
    this.editButton = editButton;
    this.titleBar = titleBar;
    this.titleTab = titleTab;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent present; the parent only supplies layout params and
    // addView below attaches the root, so attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_my_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyListBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      // Each assignment to id comes before its lookup so that a break leaves id at the child that
      // was not found; if titleTab alone is absent, the message names R.id.titleTab.
      id = R.id.contentPager;
      ViewPager2 contentPager = ViewBindings.findChildViewById(rootView, id);
      if (contentPager == null) {
        break missingId;
      }

      id = R.id.editButton;
      ImageButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.titleBar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleTab;
      TabLayout titleTab = ViewBindings.findChildViewById(rootView, id);
      if (titleTab == null) {
        break missingId;
      }

      // The FrameLayout cast runs after all four lookups, so a root of another type passes the
      // child checks and then fails with ClassCastException.
      return new FragmentMyListBinding((FrameLayout) rootView, contentPager, editButton, titleBar,
          titleTab);
    }
    // Only reached by break; getResourceName gives the full package:id/entry name of the missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
