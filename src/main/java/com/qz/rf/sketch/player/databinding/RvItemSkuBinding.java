/*
 * Inflates or wraps a SKU row and checks for seven children: an icon, event, gift, name, price and
 * unit labels, and a background view. The returned object keeps only the ConstraintLayout root, so
 * the seven checks guard the layout's shape without giving callers direct references. Both inflate
 * overloads finish in bind.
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

public final class RvItemSkuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public RvItemSkuBinding(@NonNull ConstraintLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RvItemSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. attachToParent true calls addView,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.rv_item_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemSkuBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Seven lookups in order: icon, event, gift, name, price, unit, background. For example, a
    // layout lacking only tv_sku_unit passes the first five and reports tv_sku_unit.
    missingId: {
      id = R.id.iv_sku_icon;
      AppCompatImageView ivSkuIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSkuIcon == null) {
        break missingId;
      }

      id = R.id.tv_sku_event;
      AppCompatTextView tvSkuEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuEvent == null) {
        break missingId;
      }

      id = R.id.tv_sku_gift;
      AppCompatTextView tvSkuGift = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuGift == null) {
        break missingId;
      }

      id = R.id.tv_sku_name;
      AppCompatTextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      id = R.id.tv_sku_price;
      AppCompatTextView tvSkuPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuPrice == null) {
        break missingId;
      }

      id = R.id.tv_sku_unit;
      AppCompatTextView tvSkuUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuUnit == null) {
        break missingId;
      }

      id = R.id.v_sku_bg;
      View vSkuBg = ViewBindings.findChildViewById(rootView, id);
      if (vSkuBg == null) {
        break missingId;
      }

      // Only the root is stored; the cast fails with ClassCastException for a non-ConstraintLayout
      // root.
      return new RvItemSkuBinding((ConstraintLayout) rootView);
    }
    // This line is reached only by a break, and the resource name identifies which of the seven
    // ids was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
