/*
 * Concrete full-screen progress binding: the FrameLayout root fills slot 0 and the loading view
 * found by id fills slot 1. The flag methods track one pending initial bind and have no
 * expressions to run. The message search binding also includes this layout, invalidating and
 * executing it as a child.
 */
package com.pelnorel.android.shard.legacy.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.pelnorel.android.shard.view.CwLoading;

public class ViewProgressFullScreenBindingImpl extends ViewProgressFullScreenBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is cast to the loading view type, so the view with this id must be of that type.
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.progress_full_screen_loading_image, 1);
    }

    public ViewProgressFullScreenBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, sViewsWithIds));
    }
    private ViewProgressFullScreenBindingImpl(View root, Object[] bindings) {
        super(null,
                root,
                (CwLoading) bindings[1],
                (FrameLayout) bindings[0]);
        this.dirtyFlags = -1L;
        // Only the container's tag is cleared; the loading view was found by id.
        this.progressContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate; clearing the flag ends the pass and makes
            // hasPendingBindings false.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
