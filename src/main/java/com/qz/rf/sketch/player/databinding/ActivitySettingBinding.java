/*
 * Gives typed access to the LinearLayout root of the activity_setting layout and to five
 * EntryButton children. inflate inflates without attaching, attaches to the parent only on
 * request, and passes the root to bind. bind fetches the children by id in the order clear,
 * deregister, logout, policy, term, and stops at the first one it cannot find. It then throws a
 * NullPointerException carrying that id's resource name. A binding comes out of bind only with all
 * five entries found.
 */
package com.qz.rf.sketch.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qz.rf.sketch.player.R;
import com.qz.rf.sketch.player.ui.widget.EntryButton;

/**
 * Binding for activity_setting: the five entries of the settings screen.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EntryButton clearButton;

  @NonNull
  public final EntryButton deregisterButton;

  @NonNull
  public final EntryButton logoutButton;

  @NonNull
  public final EntryButton policyButton;

  @NonNull
  public final EntryButton termButton;

  public ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull EntryButton clearButton,
      @NonNull EntryButton deregisterButton, @NonNull EntryButton logoutButton,
      @NonNull EntryButton policyButton, @NonNull EntryButton termButton) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.deregisterButton = deregisterButton;
    this.logoutButton = logoutButton;
    this.policyButton = policyButton;
    this.termButton = termButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than the
    // parent. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a break jumps past the return with id still holding the id that was not
    // found.
    missingId: {
      id = R.id.clearButton;
      EntryButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.deregisterButton;
      EntryButton deregisterButton = ViewBindings.findChildViewById(rootView, id);
      if (deregisterButton == null) {
        break missingId;
      }

      id = R.id.logoutButton;
      EntryButton logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.policyButton;
      EntryButton policyButton = ViewBindings.findChildViewById(rootView, id);
      if (policyButton == null) {
        break missingId;
      }

      id = R.id.termButton;
      EntryButton termButton = ViewBindings.findChildViewById(rootView, id);
      if (termButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivitySettingBinding((LinearLayout) rootView, clearButton, deregisterButton,
          logoutButton, policyButton, termButton);
    }
    // The id becomes its resource name so the message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
