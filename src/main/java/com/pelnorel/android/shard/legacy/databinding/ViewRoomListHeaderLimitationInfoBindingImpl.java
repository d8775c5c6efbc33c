/*
 * Concrete binding whose layout is a single TextView root. It maps that one slot and clears its
 * tag without keeping it in a field, and the flag methods only record and clear one pending
 * initial bind.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import android.view.View;

public class ViewRoomListHeaderLimitationInfoBindingImpl extends ViewRoomListHeaderLimitationInfoBinding  {

    public ViewRoomListHeaderLimitationInfoBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
    }
    private ViewRoomListHeaderLimitationInfoBindingImpl(View root, Object[] bindings) {
        // Passes 0 observed fields and a null binding component, in the parameter order the
        // abstract class declares.
        super(0,
                root,
                null);
        this.dirtyFlags = -1L;
        ((TextView) bindings[0]).setTag(null);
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
        // No fields are observed, so no change ever requests a rebind.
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
