/*
 * Gives typed access to seven children of the activity_search layout and to its LinearLayout root.
 * Both inflate overloads end in bind. bind searches for each child by id in the order the fields
 * are declared and throws a NullPointerException naming the first one it cannot find.
 * findChildViewById is generic, so a view of the wrong class under a right id gets past the lookup
 * and fails with ClassCastException where the result is assigned.
 */
package com.qz.rf.sketch.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qz.rf.sketch.helper.widget.TranslationView;
import com.qz.rf.sketch.player.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the search screen: the keyword bar with its buttons, the refreshable result list and the
 * translation view; all must exist in the layout.
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageView cleanButton;

  @NonNull
  public final EditText keywordInput;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final TranslationView transitionView;

  public ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView cancelButton, @NonNull ImageView cleanButton,
      @NonNull EditText keywordInput, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView resultList, @NonNull TranslationView transitionView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cancelButton = cancelButton;
    this.cleanButton = cleanButton;
    this.keywordInput = keywordInput;
    this.refreshLayout = refreshLayout;
    this.resultList = resultList;
    this.transitionView = transitionView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself rather than the parent.
    // Attaching is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, the break leaves id on the missing view. When several views are missing,
    // the message names the earliest one in this order.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cleanButton;
      ImageView cleanButton = ViewBindings.findChildViewById(rootView, id);
      if (cleanButton == null) {
        break missingId;
      }

      id = R.id.keywordInput;
      EditText keywordInput = ViewBindings.findChildViewById(rootView, id);
      if (keywordInput == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.resultList;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.transitionView;
      TranslationView transitionView = ViewBindings.findChildViewById(rootView, id);
      if (transitionView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivitySearchBinding((LinearLayout) rootView, backButton, cancelButton,
          cleanButton, keywordInput, refreshLayout, resultList, transitionView);
    }
    // getResourceName gives a readable package:type/entry name instead of the raw int for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
