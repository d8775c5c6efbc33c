/*
 * Fills the task-list binding when its root PelnorelTaskListView is the only mapped view.
 * Construction stores the root as taskListView, clears its tag, ties the binding to the root and
 * calls invalidateAll. executeBindings only clears the resulting dirty flag.
 */
package com.pelnorel.android.shard.legacy.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.pelnorel.android.shard.syntax.widget.PelnorelTaskListView;

public class CwViewTaskListBindingImpl extends com.pelnorel.android.shard.legacy.databinding.CwViewTaskListBinding  {

    
    public long mDirtyFlags;

    public CwViewTaskListBindingImpl(View root) {
        // One slot and no id map: only the root at index 0 is collected.
        this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
    }
    private CwViewTaskListBindingImpl(View root, Object[] bindings) {
        super(null,
                root,
                (PelnorelTaskListView) bindings[0]);
        this.mDirtyFlags = -1L;
        this.taskListView.setTag(null);
        setRootTag(root);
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
            // Back to 0, so hasPendingBindings returns false until invalidateAll sets 1 again.
            mDirtyFlags = 0L;
        }
    }

}
