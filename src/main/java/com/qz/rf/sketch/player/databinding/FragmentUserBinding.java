/*
 * Binds the fragment_user layout, a LinearLayout root with four buttons exposed as fields and a
 * head image that must exist but is not stored. Both inflate overloads build the view detached,
 * attach it only on request and then call bind. bind checks five ids in order and throws at the
 * first one missing, naming it.
 */
package com.qz.rf.sketch.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qz.rf.sketch.player.R;

public final class FragmentUserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from R.id.loginBtn.
   */
  @NonNull
  public final Button loginButton;

  /**
   * Bound from R.id.testDialogBtn; the other two test buttons follow the same pattern with
   * testListBtn and testPageBtn.
   */
  @NonNull
  public final Button testDialogButton;

  @NonNull
  public final Button testListButton;

  @NonNull
  public final Button testPageButton;

  public FragmentUserBinding(@NonNull LinearLayout rootView, @NonNull Button loginButton,
      @NonNull Button testDialogButton, @NonNull Button testListButton,
      @NonNull Button testPageButton) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.testDialogButton = testDialogButton;
    this.testListButton = testListButton;
    this.testPageButton = testPageButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the parent only gives layout params, and with attachToParent true a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = R.id.loginBtn;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.testDialogBtn;
      Button testDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (testDialogButton == null) {
        break missingId;
      }

      id = R.id.testListBtn;
      Button testListButton = ViewBindings.findChildViewById(rootView, id);
      if (testListButton == null) {
        break missingId;
      }

      id = R.id.testPageBtn;
      Button testPageButton = ViewBindings.findChildViewById(rootView, id);
      if (testPageButton == null) {
        break missingId;
      }

      // userHeadImg is checked last and must be present for bind to succeed, but the constructor
      // receives no argument for it.
      id = R.id.userHeadImg;
      AppCompatImageView userHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (userHeadImg == null) {
        break missingId;
      }

      // The LinearLayout cast runs after all five lookups, so a root of another type fails with
      // ClassCastException only when every child is found.
      return new FragmentUserBinding((LinearLayout) rootView, loginButton, testDialogButton,
          testListButton, testPageButton);
    }
    // id names the lookup that broke out; if only userHeadImg is absent, the message ends with the
    // full resource name of R.id.userHeadImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
