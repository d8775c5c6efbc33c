/*
 * Wraps a coordinator-layout screen that embeds three included bindings: a limitation header, an
 * empty-list view and a full-screen progress view. These sit alongside an app bar, two
 * SwipeRefreshLayouts and a RecyclerView. The screen's own dirty bits only record which child
 * changed (0x1 empty list, 0x2 header, 0x4 progress) plus 0x8 for a full rebind. l(), n(), u() and
 * e() each also act on all three children, so they are checked, reset, given a lifecycle owner and
 * run together with this binding.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import jp.ecstudio.chatworkandroid.R;

public class FragmentBookmarkListBindingImpl extends FragmentBookmarkListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray viewIdMap;

    /**
     * Every bit is set at first; the constructor's closing n() replaces this with 8.
     */
    public long dirtyFlags = -1;

    static {
        // Sized 9 to match the array length passed to the constructor's lookup. The target indexes
        // 3, 4 and 5 named here are the entries the private constructor casts to the header,
        // empty-list and progress bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.a(0, new String[]{"view_progress_full_screen_transparent"}, new int[]{5}, new int[]{R.layout.view_progress_full_screen_transparent});
        sIncludes.a(1, new String[]{"fragment_bookmark_list_limitation_header"}, new int[]{3}, new int[]{R.layout.fragment_bookmark_list_limitation_header});
        sIncludes.a(2, new String[]{"view_empty_bookmark_list"}, new int[]{4}, new int[]{R.layout.view_empty_bookmark_list});
        // Indexes 6, 7 and 8 become the app bar, the second SwipeRefreshLayout and the
        // RecyclerView.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.app_bar, 6);
        viewIdMap.put(R.id.bookmark_list_swipe_refresh_layout, 7);
        viewIdMap.put(R.id.bookmark_list_view, 8);
    }


    public FragmentBookmarkListBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.p(bindingComponent, root, 9, sIncludes, viewIdMap));
    }

    private FragmentBookmarkListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // objects[0] is the CoordinatorLayout root, objects[1] the CollapsingToolbarLayout and
        // objects[2] a SwipeRefreshLayout, and none of them has a viewIdMap entry.
        super(bindingComponent, root, (AppBarLayout) (objects[6]), (SwipeRefreshLayout) (objects[2]), (ViewEmptyBookmarkListBinding) (objects[4]), (ViewProgressFullScreenTransparentBinding) (objects[5]), (SwipeRefreshLayout) (objects[7]), (RecyclerView) (objects[8]), (FragmentBookmarkListLimitationHeaderBinding) (objects[3]), (CollapsingToolbarLayout) (objects[1]));
        swipeRefreshLayout.setTag((Object) (null));
        // Link the included bindings back to this containing binding
        if (emptyBookmarkList != null) {
            emptyBookmarkList.j = this;
        }
        if (progressFullScreenTransparent != null) {
            progressFullScreenTransparent.j = this;
        }
        ((CoordinatorLayout) (objects[0])).setTag((Object) (null));
        if (this.limitationHeader != null) {
            this.limitationHeader.j = this;
        }
        collapsingToolbar.setTag((Object) (null));
        root.setTag(R.id.dataBinding, this);
        n();
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            // Checks its own bits under the lock first, then the children in the order header,
            // empty list, progress; the first dirty one ends the search.
            if (dirtyFlags != 0) return true;
        }
        if (limitationHeader.l()) {
            return true;
        }
        if (emptyBookmarkList.l()) {
            return true;
        }
        return progressFullScreenTransparent.l();

    }

    @Override
    public final void n() {
        synchronized (this) {
            // Sets only 0x8, clearing any child-change bits, then calls n() on each child in turn.
            this.dirtyFlags = 8;
        }
        this.limitationHeader.n();
        this.emptyBookmarkList.n();
        this.progressFullScreenTransparent.n();
        s();
    }

    @Override
    public final boolean q(int i, int i2, Object object) {
        // Slot 0 sets 0x1 for the empty list, slot 1 sets 0x2 for the header and slot 2 sets 0x4
        // for progress. Any other slot, or a non-zero field id, changes nothing.
        return switch (i) {
            case 0 ->
                    onChangeEmptyBookmarkList((ViewEmptyBookmarkListBinding) object, i2);
            case 1 ->
                    onChangeLimitationHeader((FragmentBookmarkListLimitationHeaderBinding) object, i2);
            case 2 ->
                    onChangeProgressFullScreenTransparent((ViewProgressFullScreenTransparentBinding) object, i2);
            default -> false;
        };
    }

    private boolean onChangeEmptyBookmarkList(ViewEmptyBookmarkListBinding object, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeLimitationHeader(FragmentBookmarkListLimitationHeaderBinding object, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeProgressFullScreenTransparent(ViewProgressFullScreenTransparentBinding object, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    public final void u(LifecycleOwner lifecycleOwner) {
        // The parent gets the owner first, then each child in the same order l() checks them.
        super.u(lifecycleOwner);
        this.limitationHeader.u(lifecycleOwner);
        this.emptyBookmarkList.u(lifecycleOwner);
        this.progressFullScreenTransparent.u(lifecycleOwner);
    }

    @Override
    public final void e() {
        // No view here depends on these bits, so clearing them is the only work this pass does on
        // this binding before calling f() on the three children.
        synchronized (this) {
            dirtyFlags = 0;
        }
        this.limitationHeader.f();
        this.emptyBookmarkList.f();
        this.progressFullScreenTransparent.f();
    }

}
