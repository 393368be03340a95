/*
 * Inflates or wraps the coins-history screen layout and holds typed references to its root
 * ConstraintLayout and its list view. Both inflate overloads end in bind, which looks up each
 * required child by ID and throws if any is absent, so a binding returned from bind has non-null
 * fields.
 */
package com.qz.rf.sketch.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qz.rf.sketch.player.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCoinsHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Bound to the view with ID rvCoinHistory; the field name differs from the ID.
   */
  @NonNull
  public final RecyclerView coinHistoryList;

  public ActivityCoinsHistoryBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView coinHistoryList) {
    this.root = root;
    this.coinHistoryList = coinHistoryList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCoinsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoinsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so parent only supplies layout parameters; attaching is
    // done separately below, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_coins_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoinsHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each lookup sets id before searching, so a break leaves id naming the first missing view;
      // e.g. with rvCoinHistory present and srlCoinHistory absent, the exception names
      // srlCoinHistory.
      id = R.id.rvCoinHistory;
      RecyclerView coinHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (coinHistoryList == null) {
        break missingId;
      }

      // The refresh layout must exist for bind to succeed, but no field keeps it.
      id = R.id.srlCoinHistory;
      SmartRefreshLayout srlCoinHistory = ViewBindings.findChildViewById(rootView, id);
      if (srlCoinHistory == null) {
        break missingId;
      }

      return new ActivityCoinsHistoryBinding((ConstraintLayout) rootView, coinHistoryList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
