/*
 * Binds the episode list item layout, a RelativeLayout, to its episode text and its locked and
 * playing images. Inflation goes through bind, which resolves the three children by ID in that
 * order and throws naming the first missing one, so a returned binding has every field set.
 */
package com.qz.rf.sketch.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qz.rf.sketch.player.R;

public final class ItemEpisodeBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView episodeText;

    @NonNull
    public final ImageView lockedImage;

    @NonNull
    public final ImageView playingImage;

    public ItemEpisodeBinding(@NonNull RelativeLayout rootView, @NonNull TextView episodeText,
                              @NonNull ImageView lockedImage, @NonNull ImageView playingImage) {
        this.root = rootView;
        this.episodeText = episodeText;
        this.lockedImage = lockedImage;
        this.playingImage = playingImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ItemEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEpisodeBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params without the view being added. addView below runs only
        // when attachToParent is true, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_episode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEpisodeBinding bind(@NonNull View rootView) {
        int id;
        // Every null result breaks to the shared error path with id still naming that lookup, for
        // example R.id.lockedImage when episodeText exists but the lock image does not.
        missingId: {
            id = R.id.episodeText;
            TextView episodeText = ViewBindings.findChildViewById(rootView, id);
            if (episodeText == null) {
                break missingId;
            }

            id = R.id.lockedImage;
            ImageView lockedImage = ViewBindings.findChildViewById(rootView, id);
            if (lockedImage == null) {
                break missingId;
            }

            id = R.id.playingImage;
            ImageView playingImage = ViewBindings.findChildViewById(rootView, id);
            if (playingImage == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails this cast with ClassCastException.
            return new ItemEpisodeBinding((RelativeLayout) rootView, episodeText, lockedImage, playingImage);
        }
        // The error text is built from the missing ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
