/*
 * Binds fragment_home_discover. inflate creates the views, and bind collects seven children by ID
 * (banner app bar, banner frame, banner list, content list, refresh layout, title bar and
 * transition view) in that order, then wraps them with the FrameLayout root. Here the refresh
 * layout is a child found by ID, not the root.
 */
package com.qz.rf.sketch.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.qz.rf.sketch.helper.widget.TranslationView;
import com.qz.rf.sketch.player.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.fragment_home_discover; every child is required.
 */
public final class FragmentHomeDiscoverBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppBarLayout bannerBar;

    @NonNull
    public final FrameLayout bannerLayout;

    @NonNull
    public final RecyclerView bannerList;

    @NonNull
    public final RecyclerView contentList;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * titleBar is typed as a plain View, so a view of any type with this ID binds, and callers get
     * only View methods on it.
     */
    @NonNull
    public final View titleBar;

    @NonNull
    public final TranslationView transitionView;

    private FragmentHomeDiscoverBinding(@NonNull FrameLayout rootView,
            @NonNull AppBarLayout bannerBar,
            @NonNull FrameLayout bannerLayout,
            @NonNull RecyclerView bannerList,
            @NonNull RecyclerView contentList,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull View titleBar,
            @NonNull TranslationView transitionView) {
        this.rootView = rootView;
        this.bannerBar = bannerBar;
        this.bannerLayout = bannerLayout;
        this.bannerList = bannerList;
        this.contentList = contentList;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
        this.transitionView = transitionView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeDiscoverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the call returns the layout root instead of parent, and bind
        // needs exactly that root. A true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_home_discover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeDiscoverBinding bind(@NonNull View rootView) {
        int id;
        // The seven lookups run in field order and stop at the first miss. With the banner views
        // and content list found but refreshLayout absent, id is left at R.id.refreshLayout, and
        // the title bar and transition view are never searched.
        missingId: {
            id = R.id.bannerBar;
            AppBarLayout bannerBar = ViewBindings.findChildViewById(rootView, id);
            if (bannerBar == null) {
                break missingId;
            }

            id = R.id.bannerLayout;
            FrameLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
            if (bannerLayout == null) {
                break missingId;
            }

            id = R.id.bannerList;
            RecyclerView bannerList = ViewBindings.findChildViewById(rootView, id);
            if (bannerList == null) {
                break missingId;
            }

            id = R.id.contentList;
            RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
            if (contentList == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            // In this layout the refresh layout sits below the root, so it must be found by ID,
            // and the root stays a FrameLayout.
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.titleBar;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.transitionView;
            TranslationView transitionView = ViewBindings.findChildViewById(rootView, id);
            if (transitionView == null) {
                break missingId;
            }

            // The root is cast only after every child is found, so a root that is not a
            // FrameLayout throws ClassCastException rather than the missing-view error.
            return new FragmentHomeDiscoverBinding((FrameLayout) rootView, bannerBar, bannerLayout, bannerList, contentList, refreshLayout, titleBar, transitionView);
        }
        // The message carries the full resource name of the first missing ID, resolved from the
        // root's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
