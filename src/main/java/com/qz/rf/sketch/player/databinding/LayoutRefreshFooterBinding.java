/*
 * Binds the list footer in layout_refresh_footer: an end text, a loading image and a state text
 * under a LinearLayout root. inflate finishes in bind, which looks up the three children in order
 * and throws NullPointerException naming the first id it cannot find.
 */
package com.qz.rf.sketch.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qz.rf.sketch.player.R;

public final class LayoutRefreshFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView endText;

  /**
   * Here the loading animation is a plain ImageView, unlike the header binding, where it is a
   * LottieAnimationView.
   */
  @NonNull
  public final ImageView loadingAnimation;

  @NonNull
  public final TextView stateText;

  public LayoutRefreshFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView endText,
      @NonNull ImageView loadingAnimation, @NonNull TextView stateText) {
    this.rootView = rootView;
    this.endText = endText;
    this.loadingAnimation = loadingAnimation;
    this.stateText = stateText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefreshFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRefreshFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation but is given the view only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_refresh_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRefreshFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is end text, loading image and then state text, so a footer missing both
      // texts reports endText.
      id = R.id.endText;
      TextView endText = ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      id = R.id.loadingAnimation;
      ImageView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.stateText;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      // If the layout's root is not a LinearLayout, this cast throws ClassCastException.
      return new LayoutRefreshFooterBinding((LinearLayout) rootView, endText, loadingAnimation,
          stateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
