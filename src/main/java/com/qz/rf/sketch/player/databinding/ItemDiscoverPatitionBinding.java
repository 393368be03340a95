/*
 * Binds the discover partition layout, a LinearLayout holding a title and a RecyclerView of
 * content, to typed references. bind checks contentList first and titleText second and throws on
 * the first missing one, so callers get either both views or an exception.
 */
package com.qz.rf.sketch.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qz.rf.sketch.player.R;

public final class ItemDiscoverPatitionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView contentList;

    @NonNull
    public final TextView titleText;

    public ItemDiscoverPatitionBinding(@NonNull LinearLayout rootView,
                                       @NonNull RecyclerView contentList, @NonNull TextView titleText) {
        this.root = rootView;
        this.contentList = contentList;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ItemDiscoverPatitionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDiscoverPatitionBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflated view is added to parent only when attachToParent is true, and in that case
        // parent must not be null.
        View root = inflater.inflate(R.layout.item_discover_patition, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDiscoverPatitionBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup, so after a break it holds the ID that returned
        // null. If contentList exists but titleText does not, the message names titleText.
        missingId: {
            id = R.id.contentList;
            RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
            if (contentList == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout root is not a LinearLayout.
            return new ItemDiscoverPatitionBinding((LinearLayout) rootView, contentList, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
