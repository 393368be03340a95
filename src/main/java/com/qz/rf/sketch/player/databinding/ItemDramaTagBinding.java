/*
 * Wraps the drama tag layout, a lone TextView, so bind only validates and casts the root.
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

public final class ItemDramaTagBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    public ItemDramaTagBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ItemDramaTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDramaTagBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching means the binding's root is always the inflated TextView.
        // Attaching is a separate addView, done only on request, and then parent must be non-null.
        View root = inflater.inflate(R.layout.item_drama_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDramaTagBinding bind(@NonNull View rootView) {
        // Null is rejected explicitly with message rootView. The cast below then needs the root to
        // be a TextView, or it throws ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemDramaTagBinding((TextView) rootView);
    }
}
