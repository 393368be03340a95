/*
 * Wraps the episode page layout, whose root is a RecyclerView, as a single-view binding. bind only
 * checks and casts that root.
 */
package com.qz.rf.sketch.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qz.rf.sketch.player.R;

public final class ItemEpisodePageBinding implements ViewBinding {
    @NonNull
    public final RecyclerView root;

    @NonNull
    public static ItemEpisodePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEpisodePageBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by the explicit addView below rather than by the inflater, and only
        // when asked for. A non-null parent is required in that case.
        View root = inflater.inflate(R.layout.item_episode_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ItemEpisodePageBinding(@NonNull RecyclerView rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ItemEpisodePageBinding bind(@NonNull View rootView) {
        // The explicit null check throws with message rootView, and a root of any type other than
        // RecyclerView fails the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemEpisodePageBinding((RecyclerView) rootView);
    }
}
