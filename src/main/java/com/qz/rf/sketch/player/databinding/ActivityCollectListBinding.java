/*
 * Inflates or wraps the collect-list screen layout and exposes typed references to its root
 * LinearLayout, title and action bars, buttons, refresh layout, list and transition view. The
 * inflate overloads feed into bind, which resolves eight children by ID in a fixed order and stops
 * at the first missing one with a NullPointerException naming it. The constructor only stores what
 * it is given.
 */
package com.qz.rf.sketch.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qz.rf.sketch.helper.widget.TranslationView;
import com.qz.rf.sketch.player.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCollectListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout actionBar;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Button removeButton;

  @NonNull
  public final Button selectButton;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TranslationView transitionView;

  /**
   * Stores references only; no lookup or null check happens here, so the non-null guarantee comes
   * from bind, not from this constructor.
   */
  public ActivityCollectListBinding(@NonNull LinearLayout root, @NonNull FrameLayout actionBar,
      @NonNull Button cancelButton, @NonNull RecyclerView contentList,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull Button removeButton,
      @NonNull Button selectButton, @NonNull LinearLayout titleBar,
      @NonNull TranslationView transitionView) {
    this.root = root;
    this.actionBar = actionBar;
    this.cancelButton = cancelButton;
    this.contentList = contentList;
    this.refreshLayout = refreshLayout;
    this.removeButton = removeButton;
    this.selectButton = selectButton;
    this.titleBar = titleBar;
    this.transitionView = transitionView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCollectListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater uses parent only to build layout parameters; the view is added
    // manually when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_collect_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child still throws even though the view was already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCollectListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in declaration order; with actionBar and cancelButton present but contentList
      // absent, id still holds R.id.contentList at the break and the message names it.
      id = R.id.actionBar;
      FrameLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.contentList;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.removeButton;
      Button removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.selectButton;
      Button selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.titleBar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.transitionView;
      TranslationView transitionView = ViewBindings.findChildViewById(rootView, id);
      if (transitionView == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the passed view is another
      // type.
      return new ActivityCollectListBinding((LinearLayout) rootView, actionBar, cancelButton,
          contentList, refreshLayout, removeButton, selectButton, titleBar, transitionView);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
