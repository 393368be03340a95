/*
 * Wraps the discover recommend title layout, whose root is a TextView, as a binding with that
 * single view in root.
 */
package com.qz.rf.sketch.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qz.rf.sketch.player.R;

public final class ItemDiscoverRecommendTitleBinding implements ViewBinding {
    @NonNull
    public final TextView root;

    @NonNull
    public static ItemDiscoverRecommendTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDiscoverRecommendTitleBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. The view is added to it below when
        // attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_discover_recommend_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ItemDiscoverRecommendTitleBinding(@NonNull TextView rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ItemDiscoverRecommendTitleBinding bind(@NonNull View rootView) {
        // A null root throws a NullPointerException with message rootView before the TextView
        // cast, and the cast itself throws if the root has another type.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemDiscoverRecommendTitleBinding((TextView) rootView);
    }
}
