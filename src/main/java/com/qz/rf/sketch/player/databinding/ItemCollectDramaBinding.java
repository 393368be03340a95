/*
 * Binds the collected-drama list item layout to typed references for its cover, progress, select
 * box and title views. Both inflate overloads and a direct bind call end in bind, which looks up
 * each child by ID and throws on the first one absent, so a returned binding always has all four
 * set.
 */
package com.qz.rf.sketch.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qz.rf.sketch.player.R;

public final class ItemCollectDramaBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final CheckBox selectButton;

    @NonNull
    public final TextView titleText;

    public ItemCollectDramaBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ImageView coverImage, @NonNull TextView progressText,
                                   @NonNull CheckBox selectButton, @NonNull TextView titleText) {
        this.root = rootView;
        this.coverImage = coverImage;
        this.progressText = progressText;
        this.selectButton = selectButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ItemCollectDramaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCollectDramaBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here lets the parent supply layout params without adding the view. The add
        // happens below only when asked for, and attachToParent true with a null parent fails in
        // addView.
        View root = inflater.inflate(R.layout.item_collect_drama, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCollectDramaBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block to the shared error path. id keeps
        // the last ID tried, so if coverImage is found but progressText is not, the message names
        // progressText.
        missingId: {
            id = R.id.coverImage;
            // findChildViewById searches below the root, not the root itself, and yields null when
            // nothing matches.
            ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.progressText;
            TextView progressText = ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missingId;
            }

            id = R.id.selectButton;
            CheckBox selectButton = ViewBindings.findChildViewById(rootView, id);
            if (selectButton == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout, or a
            // ClassCastException is thrown.
            return new ItemCollectDramaBinding((ConstraintLayout) rootView, coverImage, progressText,
                    selectButton, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
