/*
 * Gives typed access to the activity_store layout: its ConstraintLayout root, a RecyclerView and a
 * text view. inflate passes the new root to bind. bind looks the two children up by id and throws
 * a NullPointerException naming the first id it cannot find.
 */
package com.qz.rf.sketch.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qz.rf.sketch.player.R;

/**
 * Binds the coin store screen: the package grid and the tips text under it.
 */
public final class ActivityStoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Found under the id rv_store_sku_list. The field names here do not match the layout ids.
   */
  @NonNull
  public final RecyclerView skuList;

  /**
   * Found under the id tv_store_sku_tips_content.
   */
  @NonNull
  public final AppCompatTextView skuTipsContent;

  public ActivityStoreBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView skuList,
      @NonNull AppCompatTextView skuTipsContent) {
    this.root = root;
    this.skuList = skuList;
    this.skuTipsContent = skuTipsContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the return value. Attaching is done below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block, leaving id on the view that is missing.
    missingId: {
      id = R.id.rv_store_sku_list;
      RecyclerView skuList = ViewBindings.findChildViewById(rootView, id);
      if (skuList == null) {
        break missingId;
      }

      id = R.id.tv_store_sku_tips_content;
      AppCompatTextView skuTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (skuTipsContent == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new ActivityStoreBinding((ConstraintLayout) rootView, skuList, skuTipsContent);
    }
    // The resource name makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
