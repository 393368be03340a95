/*
 * Builds a typed holder for the activity_web layout: the inflate overloads create the views and
 * pass the root to bind, which looks up the one required child and wraps both in the binding.
 * Because bind either returns a complete binding or throws, a caller never gets a binding with a
 * null field.
 */
package com.qz.rf.sketch.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.qz.rf.sketch.base.widget.WebLayout;
import com.qz.rf.sketch.player.R;

/**
 * Binding for R.layout.activity_web; every child is required.
 */
public final class ActivityWebBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final WebLayout webLayout;

    private ActivityWebBinding(@NonNull FrameLayout rootView,
            @NonNull WebLayout webLayout) {
        this.rootView = rootView;
        this.webLayout = webLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than parent, so
        // bind searches the right tree, while parent still supplies the layout params. When
        // attachToParent is true, the root is added afterwards, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.webLayout;
            WebLayout webLayout = ViewBindings.findChildViewById(rootView, id);
            if (webLayout == null) {
                break missingId;
            }

            // The root is cast only after the child is found, so a root that is not a FrameLayout
            // throws ClassCastException here.
            return new ActivityWebBinding((FrameLayout) rootView, webLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
