/*
 * Holds typed references to the bookmark list screen's views and included layouts. The constructor
 * passes the root view and binding component to the data binding base class, then sets each
 * reference once. The fields are public and final, so callers read them directly and none can be
 * replaced later.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Binding for the bookmark list screen. The three included layouts are held as their own bindings,
 * not as views.
 */
public abstract class FragmentBookmarkListBinding extends ViewDataBinding {
    public final AppBarLayout appBar;

    /**
     * This is a second refresh container, separate from bookmarkListSwipeRefreshLayout below. Both
     * have the same type, so callers must choose between them by field name.
     */
    public final SwipeRefreshLayout bookmarkListEmptySwipeRefreshLayout;

    public final ViewEmptyBookmarkListBinding emptyBookmarkList;

    public final ViewProgressFullScreenTransparentBinding loadingView;

    public final SwipeRefreshLayout bookmarkListSwipeRefreshLayout;

    public final RecyclerView bookmarkList;

    public final FragmentBookmarkListLimitationHeaderBinding messageLimitHeader;

    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * Each argument is stored as given, with no null check, so a view absent from the layout
     * leaves its field null.
     */
    public FragmentBookmarkListBinding(Object obj, View view, AppBarLayout appBar, SwipeRefreshLayout bookmarkListEmptySwipeRefreshLayout, ViewEmptyBookmarkListBinding emptyBookmarkList, ViewProgressFullScreenTransparentBinding loadingView, SwipeRefreshLayout bookmarkListSwipeRefreshLayout, RecyclerView bookmarkList, FragmentBookmarkListLimitationHeaderBinding messageLimitHeader, CollapsingToolbarLayout collapsingToolbar) {
        // 3 is the number of observed slots. The implementation's onFieldChange() handles ids 0 to 2, one per
        // included binding.
        super(obj, view, 3);
        this.appBar = appBar;

        this.bookmarkListEmptySwipeRefreshLayout = bookmarkListEmptySwipeRefreshLayout;



        this.emptyBookmarkList = emptyBookmarkList;


        this.loadingView = loadingView;


        this.bookmarkListSwipeRefreshLayout = bookmarkListSwipeRefreshLayout;

        this.bookmarkList = bookmarkList;

        this.messageLimitHeader = messageLimitHeader;


        this.collapsingToolbar = collapsingToolbar;

    }
}
