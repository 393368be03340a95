/*
 * Binds one feedback entry row under a ConstraintLayout root. It locates an avatar image, a nested
 * RecyclerView of images, an expandable content text, a time label and a reply label, and keeps
 * all five for the caller. inflate creates the row from rv_item_feedback and passes it straight to
 * bind. bind either returns a fully populated instance or throws, naming the first absent child.
 * Nothing here sets the nested list's adapter or layout manager.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.qz.rf.sketch.helper.widget.textview.ExpandableTextView;
import com.qz.rf.sketch.player.R;

public final class RvItemFeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeableImageView avatar;

  /**
   * A list inside the row; each instance of this binding holds its own nested RecyclerView.
   */
  @NonNull
  public final RecyclerView feedbackImages;

  @NonNull
  public final ExpandableTextView feedbackContent;

  @NonNull
  public final AppCompatTextView feedbackTime;

  @NonNull
  public final AppCompatTextView viewReply;

  public RvItemFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull RecyclerView feedbackImages,
      @NonNull ExpandableTextView feedbackContent, @NonNull AppCompatTextView feedbackTime,
      @NonNull AppCompatTextView viewReply) {
    this.rootLayout = rootView;
    this.avatar = avatar;
    this.feedbackImages = feedbackImages;
    this.feedbackContent = feedbackContent;
    this.feedbackTime = feedbackTime;
    this.viewReply = viewReply;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RvItemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching lets the row take layout params from its container.
    // addView runs only when attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.rv_item_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemFeedbackBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Lookups go avatar, images list, content, time, reply. For example, if only the time label is
    // missing, the first three succeed and id ends at R.id.tv_feedback_time.
    missingId: {
      id = R.id.iv_avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.rv_feedback_images;
      RecyclerView feedbackImages = ViewBindings.findChildViewById(rootView, id);
      if (feedbackImages == null) {
        break missingId;
      }

      id = R.id.tv_feedback_content;
      // If the view at tv_feedback_content is not an ExpandableTextView, the cast implied by the
      // generic lookup throws ClassCastException instead of taking the missing-id path.
      ExpandableTextView feedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContent == null) {
        break missingId;
      }

      id = R.id.tv_feedback_time;
      AppCompatTextView feedbackTime = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTime == null) {
        break missingId;
      }

      id = R.id.tv_view_reply;
      AppCompatTextView viewReply = ViewBindings.findChildViewById(rootView, id);
      if (viewReply == null) {
        break missingId;
      }

      // Time and reply are both AppCompatTextView, so their positions (time first, then reply) are
      // the only thing that keeps them in the right fields.
      return new RvItemFeedbackBinding((ConstraintLayout) rootView, avatar, feedbackImages,
          feedbackContent, feedbackTime, viewReply);
    }
    // The numeric id is turned into its resource name so the message identifies the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
