/*
 * Inflates or wraps the deregistration screen layout and holds typed references to its root
 * LinearLayout, agreement checkbox and text, and cancel and delete buttons. inflate delegates to
 * bind, which checks seven children by ID and throws a NullPointerException naming the first
 * absent one; three of those are checked but not kept in fields.
 */
package com.qz.rf.sketch.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qz.rf.sketch.player.R;

public final class ActivityDeregisterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CheckBox agreementBox;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button deleteButton;

  public ActivityDeregisterBinding(@NonNull LinearLayout root, @NonNull CheckBox agreementBox,
      @NonNull TextView agreementText, @NonNull Button cancelButton, @NonNull Button deleteButton) {
    this.root = root;
    this.agreementBox = agreementBox;
    this.agreementText = agreementText;
    this.cancelButton = cancelButton;
    this.deleteButton = deleteButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityDeregisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeregisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so the inflater only borrows parent for layout parameters; parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_deregister, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeregisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.agreementBox;
      CheckBox agreementBox = ViewBindings.findChildViewById(rootView, id);
      if (agreementBox == null) {
        break missingId;
      }

      // agreementLayout and the two warning texts below are required for bind to succeed, yet the
      // binding stores none of them.
      id = R.id.agreementLayout;
      LinearLayout agreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreementLayout == null) {
        break missingId;
      }

      id = R.id.agreementText;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.tv_deregister_warning;
      AppCompatTextView tvDeregisterWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvDeregisterWarning == null) {
        break missingId;
      }

      // If only tv_deregister_warning_terms is missing, all six earlier lookups pass and the
      // exception names this last ID.
      id = R.id.tv_deregister_warning_terms;
      AppCompatTextView tvDeregisterWarningTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvDeregisterWarningTerms == null) {
        break missingId;
      }

      // Cast to LinearLayout; a root of another type raises ClassCastException before any binding
      // is built.
      return new ActivityDeregisterBinding((LinearLayout) rootView, agreementBox, agreementText,
          cancelButton, deleteButton);
    }
    // Reached only through a break, so id holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
