/*
 * Concrete spinner category binding that maps no ids, only the root FrameLayout, and binds no
 * data. The constructor tags the root and marks itself dirty; executeBindings just clears the
 * mark.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public class SpinnerCategoryBindingImpl extends SpinnerCategoryBinding {

    /**
     * 0xffffffffffffffffL equals -1L, all 64 bits set, so the binding reads as pending before
     * invalidateAll sets it to 1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final FrameLayout rootLayout;

    public SpinnerCategoryBindingImpl(View view) {
        // A null id table and one slot: only slot 0, the root, is filled.
        this(view, ViewDataBinding.mapBindings(null, view, 1, null, null));
    }

    // Views are mapped before the super constructor runs
    private SpinnerCategoryBindingImpl(View view, Object[] bindings) {
        super(0, view, null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be found from it.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
}
