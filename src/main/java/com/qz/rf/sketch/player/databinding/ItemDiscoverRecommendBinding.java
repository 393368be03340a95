/*
 * Binds the discover recommend item layout to typed references for its cover, description,
 * episode, tag and title views. The inflate overloads delegate to bind, which resolves six child
 * IDs in order and throws on the first one absent. The FrameLayout with ID tagLayout is one of the
 * required children, so a layout lacking it cannot be bound, though it is not exposed as a field.
 */
package com.qz.rf.sketch.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qz.rf.sketch.player.R;

public final class ItemDiscoverRecommendBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView episodeText;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final TextView titleText;

    public ItemDiscoverRecommendBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull ImageView coverImage, @NonNull TextView descriptionText,
                                        @NonNull TextView episodeText, @NonNull TextView tagText,
                                        @NonNull TextView titleText) {
        this.root = rootView;
        this.coverImage = coverImage;
        this.descriptionText = descriptionText;
        this.episodeText = episodeText;
        this.tagText = tagText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ItemDiscoverRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDiscoverRecommendBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false gives the root the parent's layout params and
        // leaves the add to the check below. attachToParent true with a null parent throws in
        // addView.
        View root = inflater.inflate(R.layout.item_discover_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDiscoverRecommendBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order coverImage, descriptionText, episodeText, tagLayout, tagText,
        // titleText, and id tracks the current one. A layout missing both tagText and titleText
        // therefore reports only tagText.
        missingId: {
            id = R.id.coverImage;
            ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.descriptionText;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.episodeText;
            TextView episodeText = ViewBindings.findChildViewById(rootView, id);
            if (episodeText == null) {
                break missingId;
            }

            id = R.id.tagLayout;
            // A view with this ID that is not a FrameLayout causes a ClassCastException at this
            // assignment instead of the missing-view error.
            FrameLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
            if (tagLayout == null) {
                break missingId;
            }

            id = R.id.tagText;
            TextView tagText = ViewBindings.findChildViewById(rootView, id);
            if (tagText == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root cast requires a ConstraintLayout.
            return new ItemDiscoverRecommendBinding((ConstraintLayout) rootView, coverImage, descriptionText,
                    episodeText, tagText, titleText);
        }
        // getResourceName turns the failed ID into a readable name of the form package:id/entry
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
