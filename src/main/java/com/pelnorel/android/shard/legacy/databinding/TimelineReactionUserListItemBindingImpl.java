/*
 * Builds a binding whose only mapped view is the root ConstraintLayout. mapBindings gets one slot
 * and no id table, and the constructor passes a count of 0 and a null component, then marks the
 * binding dirty and requests a rebind whose pass only clears mDirtyFlags.
 */
package com.pelnorel.android.shard.legacy.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.view.View;

public class TimelineReactionUserListItemBindingImpl extends TimelineReactionUserListItemBinding {

    /**
     * Whatever count is passed, onFieldChange() below accepts no change.
     */
    public TimelineReactionUserListItemBindingImpl(View root) {
        // One slot and no id table, so only the root at slot 0 is mapped.
        this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
    }
    private TimelineReactionUserListItemBindingImpl(View root, Object[] bindings) {
        super(0,
                root,
                null);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
