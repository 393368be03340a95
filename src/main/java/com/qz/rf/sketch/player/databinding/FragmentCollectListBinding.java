/*
 * Binds fragment_collect_list. inflate creates the views, and bind finds the action bar, list,
 * title bar and transition view below the root in a fixed order, reusing the root itself as the
 * refresh layout. All fields are public and final, so callers read the views straight off the
 * binding. A child that is not found makes bind throw instead of returning.
 */
package com.qz.rf.sketch.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Binding for fragment_collect_list; the root is the SmartRefreshLayout, so rootView and
 * refreshLayout hold the same object.
 */
public final class FragmentCollectListBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final FrameLayout actionBar;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TranslationView transitionView;

  /**
   * This constructor is public, unlike the private ones of the other bindings, so a caller can
   * build the binding from views it already holds without any ID lookup.
   */
  public FragmentCollectListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull FrameLayout actionBar, @NonNull RecyclerView contentList,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout titleBar,
      @NonNull TranslationView transitionView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.contentList = contentList;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.transitionView = transitionView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's root, not parent, and that root is
    // what bind must search. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_collect_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the first child that was
    // missing. For example, with actionBar and contentList found but titleBar absent, the error
    // names titleBar.
    missingId: {
      id = R.id.actionBar;
      FrameLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.contentList;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      // refreshLayout is the root, not a child, so it is taken by casting rather than by an ID
      // search, which only looks below the root. A root of another type throws ClassCastException
      // here.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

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

      return new FragmentCollectListBinding((SmartRefreshLayout) rootView, actionBar, contentList,
          refreshLayout, titleBar, transitionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
