/*
 * Binds the discover partition content item layout to its cover image, tag text and title text.
 * The inflate overloads and bind share one path: inflate without attaching, add to the parent only
 * on request, then bind, which resolves each child by ID and throws if any is missing.
 */
package com.qz.rf.sketch.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qz.rf.sketch.player.R;

public final class ItemDiscoverPartitionContentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final TextView titleText;

    public ItemDiscoverPartitionContentBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull ImageView coverImage, @NonNull TextView tagText,
                                               @NonNull TextView titleText) {
        this.root = rootView;
        this.coverImage = coverImage;
        this.tagText = tagText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ItemDiscoverPartitionContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDiscoverPartitionContentBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the explicit addView below, so the returned binding always wraps
        // the inflated root, not the parent.
        View root = inflater.inflate(R.layout.item_discover_partition_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDiscoverPartitionContentBinding bind(@NonNull View rootView) {
        int id;
        // A break from this block skips construction and reaches the error path with id still set
        // to the lookup that failed, for example R.id.tagText when the tag view is absent.
        missingId: {
            id = R.id.coverImage;
            ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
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

            // All three children were found at this point, so the constructor receives non-null
            // views. The root cast needs a ConstraintLayout.
            return new ItemDiscoverPartitionContentBinding((ConstraintLayout) rootView, coverImage, tagText,
                    titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException carries the missing view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
