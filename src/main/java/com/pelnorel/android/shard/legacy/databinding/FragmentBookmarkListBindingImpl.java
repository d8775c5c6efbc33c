/*
 * Binds the bookmark list screen. The constructor maps the tagged and id-bearing views of the
 * inflated tree into nine slots, hands them to the superclass, and adopts three included layouts
 * as child bindings: the limitation header, the empty-list view and the full-screen progress view.
 * This binding has no expressions of its own, so its work is bookkeeping: mDirtyFlags records what
 * needs a rebind. executeBindings, hasPendingBindings, invalidateAll and setLifecycleOwner each
 * forward to the three includes, so they rebind, report and observe together with this one. Child
 * changes arrive through onFieldChange and set one dirty bit per child.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import jp.ecstudio.chatworkandroid.R;

public class FragmentBookmarkListBindingImpl extends FragmentBookmarkListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 (the root) contains the progress include in slot 5, slot 1 contains the header
        // include in slot 3, and slot 2 contains the empty-list include in slot 4; mapBindings
        // uses this to build those child bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"view_progress_full_screen_transparent"}, new int[]{5}, new int[]{R.layout.view_progress_full_screen_transparent});
        sIncludes.setIncludes(1, new String[]{"fragment_bookmark_list_limitation_header"}, new int[]{3}, new int[]{R.layout.fragment_bookmark_list_limitation_header});
        sIncludes.setIncludes(2, new String[]{"view_empty_bookmark_list"}, new int[]{4}, new int[]{R.layout.view_empty_bookmark_list});
        // Views found by resource id rather than by binding tag, each with the slot it lands in;
        // slots 6 to 8 are filled this way.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 6);
        sViewsWithIds.put(R.id.bookmark_list_swipe_refresh_layout, 7);
        sViewsWithIds.put(R.id.bookmark_list_view, 8);
    }

    /**
     * Bits 1, 2 and 4 mark a change in the empty-list, header and progress includes, and bit 8 is
     * set by invalidateAll; read and written under this object's monitor.
     */
    public long mDirtyFlags;

    public FragmentBookmarkListBindingImpl(View root) {
        // The count 9 must cover slots 0 through 8, which the private constructor reads.
        this(root, ViewDataBinding.mapBindings(null, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentBookmarkListBindingImpl(View root, Object[] bindings) {
        super(null, root, (AppBarLayout) bindings[6], (SwipeRefreshLayout) bindings[2], (ViewEmptyBookmarkListBinding) bindings[4], (ViewProgressFullScreenTransparentBinding) bindings[5], (SwipeRefreshLayout) bindings[7], (RecyclerView) bindings[8], (FragmentBookmarkListLimitationHeaderBinding) bindings[3], (CollapsingToolbarLayout) bindings[1]);
        // All bits are set so the binding reads as pending until invalidateAll below replaces the
        // value.
        this.mDirtyFlags = -1L;
        this.collapsingToolbar.setTag(null);
        // Registers each include as a child of this binding, so a rebind request from the child is
        // routed through this one.
        setContainedBinding(this.emptyBookmarkList);
        setContainedBinding(this.loadingView);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        setContainedBinding(this.messageLimitHeader);
        this.bookmarkListEmptySwipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so the flags are only cleared and the pass
            // moves on to each include in turn.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.messageLimitHeader);
        executeBindingsOn(this.emptyBookmarkList);
        executeBindingsOn(this.loadingView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true if this binding or any of the three includes still has work; the chain
        // checks the header, then the empty list, then the progress view.
        if (this.messageLimitHeader.hasPendingBindings()) {
            return true;
        } else if (!this.emptyBookmarkList.hasPendingBindings()) {
            return this.loadingView.hasPendingBindings();
        } else {
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs, so pending child bits are dropped; each child is
            // then invalidated itself before one rebind is scheduled.
            this.mDirtyFlags = 8;
        }
        this.messageLimitHeader.invalidateAll();
        this.emptyBookmarkList.invalidateAll();
        this.loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Nothing is stored, and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 2 stand for the three includes; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeEmptyBookmarkList((ViewEmptyBookmarkListBinding) object, fieldId);
            case 1:
                return onChangeLimitationHeader((FragmentBookmarkListLimitationHeaderBinding) object, fieldId);
            case 2:
                return onChangeProgressFullScreen((ViewProgressFullScreenTransparentBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeEmptyBookmarkList(ViewEmptyBookmarkListBinding EmptyBookmarkList, int fieldId) {
        // Only field id 0, the whole-object change, marks the include dirty; other field ids
        // return false and leave the flags alone. The two handlers below follow the same rule with
        // bits 2 and 4.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeLimitationHeader(FragmentBookmarkListLimitationHeaderBinding LimitationHeader, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeProgressFullScreen(ViewProgressFullScreenTransparentBinding ProgressFullScreen, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded to every include so that any LiveData they bind is observed under the same
        // owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.messageLimitHeader.setLifecycleOwner(lifecycleOwner);
        this.emptyBookmarkList.setLifecycleOwner(lifecycleOwner);
        this.loadingView.setLifecycleOwner(lifecycleOwner);
    }
}
