/*
 * Wraps the discover banner tag layout, whose root is itself a TextView, so the binding holds that
 * one view and returns it from both rootView and getRoot().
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

public final class ItemDiscoverBannerTagBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    public ItemDiscoverBannerTagBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ItemDiscoverBannerTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDiscoverBannerTagBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_discover_banner_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDiscoverBannerTagBinding bind(@NonNull View rootView) {
        // The explicit check turns a null root into a NullPointerException with message rootView,
        // despite the @NonNull annotation. The cast below then requires the root to be a TextView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemDiscoverBannerTagBinding((TextView) rootView);
    }
}
