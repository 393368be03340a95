/*
 * Binds the discover banner item layout to typed references for its cover image, play button, tag
 * list and title. Both inflate overloads lead into bind, which checks five child IDs in a fixed
 * order and throws on the first one absent. The tagLayout check makes the
 * DiscoverTagInterceptLayout a required child as well, though it is not held in a field.
 */
package com.qz.rf.sketch.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qz.rf.sketch.player.R;
import com.qz.rf.sketch.player.ui.widget.DiscoverTagInterceptLayout;

public final class ItemDiscoverBannerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ImageButton playButton;

    @NonNull
    public final RecyclerView tagList;

    @NonNull
    public final TextView titleText;

    public ItemDiscoverBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView coverImage,
                                     @NonNull ImageButton playButton, @NonNull RecyclerView tagList,
                                     @NonNull TextView titleText) {
        this.root = rootView;
        this.coverImage = coverImage;
        this.playButton = playButton;
        this.tagList = tagList;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ItemDiscoverBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDiscoverBannerBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params. With
        // attachToParent true the view is added afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_discover_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDiscoverBannerBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup, so after a break it still names the missing view. For
        // example, a layout without tagList leaves id at R.id.tagList.
        missingId: {
            id = R.id.coverImage;
            ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.playButton;
            ImageButton playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            id = R.id.tagLayout;
            // findChildViewById returns the type the variable expects, so a view with this ID that
            // is not a DiscoverTagInterceptLayout fails with ClassCastException here rather than
            // giving null.
            DiscoverTagInterceptLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
            if (tagLayout == null) {
                break missingId;
            }

            id = R.id.tagList;
            RecyclerView tagList = ViewBindings.findChildViewById(rootView, id);
            if (tagList == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast assumes the inflated root is a ConstraintLayout.
            return new ItemDiscoverBannerBinding((ConstraintLayout) rootView, coverImage, playButton, tagList,
                    titleText);
        }
        // The message uses the full resource name of the missing ID, of the form package:id/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
