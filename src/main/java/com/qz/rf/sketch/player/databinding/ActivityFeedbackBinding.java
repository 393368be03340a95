/*
 * Inflates or wraps the feedback form layout and gives typed access to its submit button, email
 * and summary inputs, image list and label texts under a ConstraintLayout root. Field names differ
 * from the layout IDs, so bind maps each ID such as et_email_address to its field as it looks it
 * up. bind walks nine IDs in order and throws on the first one missing; tv_upload_images_tip is
 * required but not stored.
 */
package com.qz.rf.sketch.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qz.rf.sketch.player.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final AppCompatEditText emailAddress;

  @NonNull
  public final AppCompatEditText issueSummary;

  @NonNull
  public final RecyclerView issueImages;

  /**
   * Bound to tv_email_address, while emailAddress above is bound to et_email_address.
   */
  @NonNull
  public final AppCompatTextView emailAddressLabel;

  @NonNull
  public final AppCompatTextView issueSummaryLabel;

  /**
   * Bound to tv_issue_summary_count, a text view distinct from the issueSummary input.
   */
  @NonNull
  public final AppCompatTextView issueSummaryCount;

  @NonNull
  public final AppCompatTextView myFeedback;

  public ActivityFeedbackBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatButton submitButton, @NonNull AppCompatEditText emailAddress,
      @NonNull AppCompatEditText issueSummary, @NonNull RecyclerView issueImages,
      @NonNull AppCompatTextView emailAddressLabel, @NonNull AppCompatTextView issueSummaryLabel,
      @NonNull AppCompatTextView issueSummaryCount, @NonNull AppCompatTextView myFeedback) {
    this.root = root;
    this.submitButton = submitButton;
    this.emailAddress = emailAddress;
    this.issueSummary = issueSummary;
    this.issueImages = issueImages;
    this.emailAddressLabel = emailAddressLabel;
    this.issueSummaryLabel = issueSummaryLabel;
    this.issueSummaryCount = issueSummaryCount;
    this.myFeedback = myFeedback;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards itself; with attachToParent
    // true and a null parent the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A successful addView happens before bind, so a missing child throws while the root already
    // sits inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookup order matches the constructor order except for the last ID; e.g. if
      // et_issue_summary is missing, id was last set to R.id.et_issue_summary and the message
      // names it.
      id = R.id.btn_submit_feedback;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.et_email_address;
      AppCompatEditText emailAddress = ViewBindings.findChildViewById(rootView, id);
      if (emailAddress == null) {
        break missingId;
      }

      id = R.id.et_issue_summary;
      AppCompatEditText issueSummary = ViewBindings.findChildViewById(rootView, id);
      if (issueSummary == null) {
        break missingId;
      }

      id = R.id.rv_issue_images;
      RecyclerView issueImages = ViewBindings.findChildViewById(rootView, id);
      if (issueImages == null) {
        break missingId;
      }

      id = R.id.tv_email_address;
      AppCompatTextView emailAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailAddressLabel == null) {
        break missingId;
      }

      id = R.id.tv_issue_summary;
      AppCompatTextView issueSummaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (issueSummaryLabel == null) {
        break missingId;
      }

      id = R.id.tv_issue_summary_count;
      AppCompatTextView issueSummaryCount = ViewBindings.findChildViewById(rootView, id);
      if (issueSummaryCount == null) {
        break missingId;
      }

      id = R.id.tv_my_feedback;
      AppCompatTextView myFeedback = ViewBindings.findChildViewById(rootView, id);
      if (myFeedback == null) {
        break missingId;
      }

      // Required for bind to succeed even though the binding keeps no reference to this view.
      id = R.id.tv_upload_images_tip;
      AppCompatTextView tvUploadImagesTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadImagesTip == null) {
        break missingId;
      }

      // Cast to ConstraintLayout; if the inflated root is a different class this throws
      // ClassCastException.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, submitButton, emailAddress,
          issueSummary, issueImages, emailAddressLabel, issueSummaryLabel, issueSummaryCount,
          myFeedback);
    }
    // Converts the failing int ID to its full resource name for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
