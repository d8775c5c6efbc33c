/*
 * Maps a message search layout into its fields and keeps three included bindings in step with this
 * one. Static tables place each view in a ten-slot array built by mapBindings, and the constructor
 * casts each slot into place. A single long of dirty bits holds one bit per included binding plus
 * one bit for a full rebind. Invalidate, pending checks, lifecycle owner and execution are each
 * forwarded to all three children in the same fixed order.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import jp.ecstudio.chatworkandroid.R;

public class ViewMessageSearchBindingImpl extends ViewMessageSearchBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots, matching mapBindings below; the include inside slot 1 (the collapsing
        // toolbar) puts its binding in slot 3, and the two includes inside slot 2 (the relative
        // container) fill slots 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1,
            new String[] {"search_message_limitation_header_item"},
            new int[] {3},
            new int[] {R.layout.search_message_limitation_header_item});
        sIncludes.setIncludes(2,
            new String[] {"view_progress_full_screen", "view_empty_search"},
            new int[] {4, 5},
            new int[] {R.layout.view_progress_full_screen,
                R.layout.view_empty_search});
        // Views found only by id fill slots 6 to 9; slot 6, the app bar, gets no field and is only
        // located.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 6);
        sViewsWithIds.put(R.id.message_search_container, 7);
        sViewsWithIds.put(R.id.message_search_list, 8);
        sViewsWithIds.put(R.id.message_search_date_text, 9);
    }

    public ViewMessageSearchBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewMessageSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root coordinator layout; it has no field, so only its tag is reset.
        super(bindingComponent, root
            , (FrameLayout) bindings[7]
            , (TextView) bindings[9]
            , (ViewEmptySearchBinding) bindings[5]
            , (RecyclerView) bindings[8]
            , (RelativeLayout) bindings[2]
            , (ViewProgressFullScreenBinding) bindings[4]
            , (SearchMessageLimitationHeaderItemBinding) bindings[3]
            , (CollapsingToolbarLayout) bindings[1]
            );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Each included binding is attached as a contained child; the container views have their
        // tags reset in between.
        setContainedBinding(this.viewEmptySearch);
        this.relativeContainer.setTag(null);
        setContainedBinding(this.progressFullScreen);
        setContainedBinding(this.limitationHeaderItem);
        this.collapsingToolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, the bit not tied to any include; all three children are
                // invalidated afterwards, so each also has pending work.
                mDirtyFlags = 0x8L;
        }
        limitationHeaderItem.invalidateAll();
        progressFullScreen.invalidateAll();
        viewEmptySearch.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks this binding first, then the children in invalidateAll's order; the first dirty
        // one ends the check.
        if (limitationHeaderItem.hasPendingBindings()) {
            return true;
        }
        if (progressFullScreen.hasPendingBindings()) {
            return true;
        }
        if (viewEmptySearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        limitationHeaderItem.setLifecycleOwner(lifecycleOwner);
        progressFullScreen.setLifecycleOwner(lifecycleOwner);
        viewEmptySearch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // field id 0 means the whole included binding changed
        switch (localFieldId) {
            // Local field ids 0, 1 and 2 set bits 0x1, 0x2 and 0x4; for example, a whole-object
            // change on local field 1 right after construction turns 0x8 into 0xA. Any other
            // fieldId or local id sets nothing and returns false.
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing before the children run means a notification during their execution leaves
            // a new bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // Children execute in the same order they are invalidated.
        executeBindingsOn(limitationHeaderItem);
        executeBindingsOn(progressFullScreen);
        executeBindingsOn(viewEmptySearch);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): limitationHeaderItem
        flag 1 (0x2L): viewEmptySearch
        flag 2 (0x4L): progressFullScreen
        flag 3 (0x8L): null
    flag mapping end*/
}
