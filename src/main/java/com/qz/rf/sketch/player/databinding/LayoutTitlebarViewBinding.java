/*
 * Wraps layout_titlebar_view, whose root is a CustomToolBar. No child views are looked up, so the
 * binding is just that toolbar returned as the root.
 */
package com.qz.rf.sketch.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qz.rf.sketch.base.widget.CustomToolBar;
import com.qz.rf.sketch.player.R;

public final class LayoutTitlebarViewBinding implements ViewBinding {
  @NonNull
  public final CustomToolBar rootView;

  public LayoutTitlebarViewBinding(@NonNull CustomToolBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitlebarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitlebarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root itself is the toolbar, so bind has nothing to search for.
    View root = inflater.inflate(R.layout.layout_titlebar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitlebarViewBinding bind(@NonNull View rootView) {
    // A null root is reported by name here instead of failing later in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the layout's root element is not a CustomToolBar.
    return new LayoutTitlebarViewBinding((CustomToolBar) rootView);
  }
}
