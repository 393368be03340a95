/*
 * Inflates or wraps a coin-history row and checks that four text children are present. It then
 * returns an object that exposes only the ConstraintLayout root. Both inflate overloads end in
 * bind, so every instance has passed the same presence check.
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

public final class RvItemCoinHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public RvItemCoinHistoryBinding(@NonNull ConstraintLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same ConstraintLayout on every call; callers use it to place the row in a
    // container.
    return rootLayout;
  }

  @NonNull
  public static RvItemCoinHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attachToParent is false, so the root gets no layout params from a
    // container and addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemCoinHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false only so the root receives layout params from
    // it. Attaching happens separately below, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.rv_item_coin_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemCoinHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Any failed lookup breaks out of this labelled block with id still holding that child's id.
    // For example, a missing tvCoinsAmount leaves id at R.id.tvCoinsAmount, and the code after the
    // block names it.
    missingId: {
      id = R.id.tvCoinHistory;
      AppCompatTextView tvCoinHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinHistory == null) {
        break missingId;
      }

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

      id = R.id.tvHistoryTime;
      AppCompatTextView tvHistoryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTime == null) {
        break missingId;
      }

      // The four children are checked for presence only and are not stored. The cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new RvItemCoinHistoryBinding((ConstraintLayout) rootView);
    }
    // This line is reached only through a break; the resource name turns the numeric id into
    // readable text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
