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

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final ViewEmptyBookmarkListBinding emptyBookmarkList;

    public final ViewProgressFullScreenTransparentBinding progressFullScreenTransparent;

    public final SwipeRefreshLayout bookmarkListSwipeRefreshLayout;

    public final RecyclerView bookmarkListView;

    public final FragmentBookmarkListLimitationHeaderBinding limitationHeader;

    public final CollapsingToolbarLayout collapsingToolbar;

    public FragmentBookmarkListBinding(Object obj, View view, AppBarLayout appBar, SwipeRefreshLayout swipeRefreshLayout, ViewEmptyBookmarkListBinding emptyBookmarkList, ViewProgressFullScreenTransparentBinding progressFullScreenTransparent, SwipeRefreshLayout bookmarkListSwipeRefreshLayout, RecyclerView bookmarkListView, FragmentBookmarkListLimitationHeaderBinding limitationHeader, CollapsingToolbarLayout collapsingToolbar) {
        // 3 is the number of observed slots. The implementation's onFieldChange() handles ids 0 to 2, one per
        // included binding.
        super(obj, view, 3);
        this.appBar = appBar;

        this.swipeRefreshLayout = swipeRefreshLayout;



        this.emptyBookmarkList = emptyBookmarkList;


        this.progressFullScreenTransparent = progressFullScreenTransparent;


        this.bookmarkListSwipeRefreshLayout = bookmarkListSwipeRefreshLayout;

        this.bookmarkListView = bookmarkListView;

        this.limitationHeader = limitationHeader;


        this.collapsingToolbar = collapsingToolbar;

    }
}
