/*
 * Concrete binding for a layout whose root is the label TextView. It keeps one dirty bit;
 * invalidateAll() sets it and executeBindings() clears it without writing the label.
 */
package com.pelnorel.android.shard.legacy.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public class MessageActionListItemBindingImpl extends MessageActionListItemBinding {

    public MessageActionListItemBindingImpl(View root) {
        // One slot and no id table: slot 0 is the root view cast to TextView, so a layout with any
        // other root type fails this cast.
        this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
    }
    private MessageActionListItemBindingImpl(View root, Object[] bindings) {
        super(null,
                root,
                (TextView) bindings[0]);
        // invalidateAll() at the end of construction replaces this with 0x1.
        this.mDirtyFlags = -1L;
        this.label.setTag(null);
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
        // Any id returns true, and nothing is stored.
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
