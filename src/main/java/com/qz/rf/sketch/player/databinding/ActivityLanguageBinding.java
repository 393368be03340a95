/*
 * Wraps a layout whose root is itself the language RecyclerView, so both fields point at one view
 * and bind performs no child lookups.
 */
package com.qz.rf.sketch.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qz.rf.sketch.player.R;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  public final RecyclerView root;

  /**
   * Same object as root; bind passes the cast rootView for both.
   */
  @NonNull
  public final RecyclerView languageList;

  public ActivityLanguageBinding(@NonNull RecyclerView root, @NonNull RecyclerView languageList) {
    this.root = root;
    this.languageList = languageList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // Without this check a null rootView would cast without error and produce a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a RecyclerView.
    RecyclerView recyclerView = (RecyclerView) rootView;
    return new ActivityLanguageBinding((RecyclerView) rootView, recyclerView);
  }
}
