/*
 * Inflates or wraps a progress-node row. It confirms the row has a coin icon, a node icon, a
 * rewards label and a tip label, then returns an object holding only the ConstraintLayout root.
 * None of the four children are kept, so code that updates them must look them up again from
 * getRoot().
 */
package com.qz.rf.sketch.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qz.rf.sketch.player.R;

public final class RvItemProgressNodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public RvItemProgressNodeBinding(@NonNull ConstraintLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RvItemProgressNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemProgressNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params; addView runs just when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.rv_item_progress_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemProgressNodeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Lookups run coin, node, rewards, tip. For example, a layout missing only tv_node_tip passes
    // three checks and reports tv_node_tip.
    missingId: {
      id = R.id.iv_coin;
      AppCompatImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_node;
      AppCompatImageView ivNode = ViewBindings.findChildViewById(rootView, id);
      if (ivNode == null) {
        break missingId;
      }

      id = R.id.tv_node_rewards;
      AppCompatTextView tvNodeRewards = ViewBindings.findChildViewById(rootView, id);
      if (tvNodeRewards == null) {
        break missingId;
      }

      id = R.id.tv_node_tip;
      AppCompatTextView tvNodeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNodeTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new RvItemProgressNodeBinding((ConstraintLayout) rootView);
    }
    // The numeric id becomes a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
