/*
 * Concrete binding for the transparent progress layout. The loading view is both the root and the
 * only slot, and the flag methods just track one pending initial bind.
 */
package com.pelnorel.android.shard.legacy.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.pelnorel.android.shard.view.CwLoading;

public class ViewProgressFullScreenTransparentBindingImpl extends ViewProgressFullScreenTransparentBinding  {

    public ViewProgressFullScreenTransparentBindingImpl(View root) {
        // No includes and no id map, so one slot holds the root loading view.
        this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
    }
    private ViewProgressFullScreenTransparentBindingImpl(View root, Object[] bindings) {
        super(null,
                root,
                (CwLoading) bindings[0]);
        this.dirtyFlags = -1L;
        // The root's tag is cleared once mapped, and setRootTag then records this binding on the
        // same view.
        this.cwLoading.setTag(null);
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
        // Nothing is observed, so this always returns false.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
