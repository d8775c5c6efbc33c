/*
 * Fills the info binding when the root LinearLayout is the one mapped view. Construction stores
 * the root as infoLayout, clears its tag, links the binding to the root and marks it dirty.
 * executeBindings clears the flag without setting any view value.
 */
package com.pelnorel.android.shard.legacy.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

public class CwViewInfoBindingImpl extends com.pelnorel.android.shard.legacy.databinding.CwViewInfoBinding  {

    
    public long mDirtyFlags;

    public CwViewInfoBindingImpl(View root) {
        // No id map is passed, so the single slot receives only the root at index 0.
        this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
    }
    private CwViewInfoBindingImpl(View root, Object[] bindings) {
        super(null,
                root,
                (LinearLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        this.infoLayout.setTag(null);
        setRootTag(root);
        // After this call mDirtyFlags is 1, so hasPendingBindings stays true until executeBindings
        // resets it to 0.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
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
            mDirtyFlags = 0L;
        }
    }

}
