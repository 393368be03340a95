/*
 * Gives typed access to the activity_wallet layout: its ConstraintLayout root, a top-up button and
 * three history rows. inflate inflates without attaching and passes the root to bind. bind looks
 * up the four children by id in a fixed order and stops at the first one it cannot find. It then
 * throws a NullPointerException that names that id.
 */
package com.qz.rf.sketch.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qz.rf.sketch.player.R;

/**
 * Binds the wallet screen: the top-up button and the three history rows.
 */
public final class ActivityWalletBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatButton topUpButton;

  /**
   * Typed as plain View, so any view class under this id passes the lookup. The same holds for the
   * other two history rows.
   */
  @NonNull
  public final View bonusHistoryLayout;

  @NonNull
  public final View topUpHistoryLayout;

  @NonNull
  public final View unlockingHistoryLayout;

  public ActivityWalletBinding(@NonNull ConstraintLayout root, @NonNull AppCompatButton topUpButton,
      @NonNull View bonusHistoryLayout, @NonNull View topUpHistoryLayout,
      @NonNull View unlockingHistoryLayout) {
    this.root = root;
    this.topUpButton = topUpButton;
    this.bonusHistoryLayout = bonusHistoryLayout;
    this.topUpHistoryLayout = topUpHistoryLayout;
    this.unlockingHistoryLayout = unlockingHistoryLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the return value. A true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    int id;
    // On a miss, the break leaves id on the missing view. The button is looked up first, so it is
    // the one named when it and a history row are both absent.
    missingId: {
      id = R.id.btn_wallet_top_up;
      AppCompatButton topUpButton = ViewBindings.findChildViewById(rootView, id);
      if (topUpButton == null) {
        break missingId;
      }

      id = R.id.ll_bonus_history;
      View bonusHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (bonusHistoryLayout == null) {
        break missingId;
      }

      id = R.id.ll_top_up_history;
      View topUpHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (topUpHistoryLayout == null) {
        break missingId;
      }

      id = R.id.ll_unlocking_history;
      View unlockingHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (unlockingHistoryLayout == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new ActivityWalletBinding((ConstraintLayout) rootView, topUpButton,
          bonusHistoryLayout, topUpHistoryLayout, unlockingHistoryLayout);
    }
    // Reports the missing view by resource name rather than by its int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
