/*
 * Fills the system-user binding when its root LinearLayout is the only mapped view. The private
 * constructor stores that root in systemUserAutoCreatedLayout, clears its tag, links the binding
 * to the root and calls invalidateAll. executeBindings afterwards clears the flag without changing
 * any view.
 */
package com.pelnorel.android.shard.legacy.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

public class CwViewSystemUserAutoCreatedBindingImpl extends com.pelnorel.android.shard.legacy.databinding.CwViewSystemUserAutoCreatedBinding  {

    
    public long mDirtyFlags;

    public CwViewSystemUserAutoCreatedBindingImpl(View root) {
        // Size one and no id map: only the root is collected, at index 0.
        this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
    }
    private CwViewSystemUserAutoCreatedBindingImpl(View root, Object[] bindings) {
        super(null,
                root,
                (LinearLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        this.systemUserAutoCreatedLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Keeps no state: any id and value yield true.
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
