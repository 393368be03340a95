/*
 * Exposes the ConstraintLayout root of layout_splach_banner. bind checks that an
 * AppCompatImageView with id banner_img is present and throws NullPointerException naming that id
 * if it is not. The binding keeps only the root.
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

public final class LayoutSplachBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutSplachBannerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSplachBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSplachBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The banner is inflated without being attached unless attachToParent is true.
    View root = inflater.inflate(R.layout.layout_splach_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSplachBannerBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block; the missing-view exception is thrown
    // directly.
    int id = R.id.banner_img;
    AppCompatImageView bannerImg = ViewBindings.findChildViewById(rootView, id);
    if (bannerImg == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root element must be a ConstraintLayout for this cast to succeed.
    return new LayoutSplachBannerBinding((ConstraintLayout) rootView);
  }
}
