/*
 * Binds fragment_home. The inflate overloads create the views and hand the root to bind, which
 * looks up the pager, search button, title bar and tab row by ID in that order and stores them
 * with the root. The result is all or nothing: bind returns only when all four children are found,
 * and otherwise it throws.
 */
package com.qz.rf.sketch.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.qz.rf.sketch.player.R;

/**
 * Binding for R.layout.fragment_home; every child is required.
 */
public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ViewPager2 contentPager;

    @NonNull
    public final ImageView searchButton;

    @NonNull
    public final LinearLayout titleBar;

    @NonNull
    public final TabLayout titleTab;

    private FragmentHomeBinding(@NonNull FrameLayout rootView,
            @NonNull ViewPager2 contentPager,
            @NonNull ImageView searchButton,
            @NonNull LinearLayout titleBar,
            @NonNull TabLayout titleTab) {
        this.rootView = rootView;
        this.contentPager = contentPager;
        this.searchButton = searchButton;
        this.titleBar = titleBar;
        this.titleTab = titleTab;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's root instead of parent, which
        // keeps bind searching the right tree. Passing attachToParent true with a null parent is
        // not allowed.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        int id;
        // If contentPager and searchButton are found but titleBar is not, the break leaves id at
        // R.id.titleBar, and the error below names that resource. Later lookups are skipped.
        missingId: {
            id = R.id.contentPager;
            // findChildViewById takes its return type from the variable, so a view with this ID
            // that is not a ViewPager2 fails with ClassCastException rather than returning null.
            ViewPager2 contentPager = ViewBindings.findChildViewById(rootView, id);
            if (contentPager == null) {
                break missingId;
            }

            id = R.id.searchButton;
            ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }

            id = R.id.titleBar;
            LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.titleTab;
            TabLayout titleTab = ViewBindings.findChildViewById(rootView, id);
            if (titleTab == null) {
                break missingId;
            }

            return new FragmentHomeBinding((FrameLayout) rootView, contentPager, searchButton, titleBar, titleTab);
        }
        // getResourceName turns the numeric ID into its package:type/name form, so the message
        // reads like "Missing required view with ID: <package>:id/titleBar".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
