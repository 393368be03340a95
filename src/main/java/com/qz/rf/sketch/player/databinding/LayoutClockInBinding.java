/*
 * Binds the clock-in panel of the layout_clock_in layout: a button, a help image, a rewards list
 * and a text view under a ConstraintLayout root. As in the other bindings, inflate always finishes
 * in bind, and bind fails with NullPointerException on the first child id it cannot find.
 */
package com.qz.rf.sketch.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qz.rf.sketch.player.R;

public final class LayoutClockInBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnClockIn;

  @NonNull
  public final AppCompatImageView helpImage;

  @NonNull
  public final RecyclerView rewardsList;

  @NonNull
  public final AppCompatTextView currentText;

  public LayoutClockInBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnClockIn, @NonNull AppCompatImageView helpImage,
      @NonNull RecyclerView rewardsList, @NonNull AppCompatTextView currentText) {
    this.rootView = rootView;
    this.btnClockIn = btnClockIn;
    this.helpImage = helpImage;
    this.rewardsList = rewardsList;
    this.currentText = currentText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root gets no layout params from a container and is never
   * attached.
   */
  @NonNull
  public static LayoutClockInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_clock_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClockInBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups decides which id is reported when several are missing: the button
    // first, then the help image, the rewards list and the current text.
    missingId: {
      id = R.id.btn_clock_in;
      AppCompatButton btnClockIn = ViewBindings.findChildViewById(rootView, id);
      if (btnClockIn == null) {
        break missingId;
      }

      // The field names differ from the resource ids. helpImage is read from iv_clock_in_help,
      // rewardsList from rv_clock_in_rewards and currentText from tv_clock_in_current. A renamed
      // id in the layout has to be changed here as well.
      id = R.id.iv_clock_in_help;
      AppCompatImageView helpImage = ViewBindings.findChildViewById(rootView, id);
      if (helpImage == null) {
        break missingId;
      }

      id = R.id.rv_clock_in_rewards;
      RecyclerView rewardsList = ViewBindings.findChildViewById(rootView, id);
      if (rewardsList == null) {
        break missingId;
      }

      id = R.id.tv_clock_in_current;
      AppCompatTextView currentText = ViewBindings.findChildViewById(rootView, id);
      if (currentText == null) {
        break missingId;
      }

      // The cast only succeeds if the root element of layout_clock_in is a ConstraintLayout.
      return new LayoutClockInBinding((ConstraintLayout) rootView, btnClockIn, helpImage,
          rewardsList, currentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
