/*
 * With no id table and no includes, mapBindings collects only the root ConstraintLayout, whose tag
 * is cleared. The binding is then stored on the root and marked dirty with 0x1, and
 * executeBindings only resets that mark.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

public class TimelineReactionUserListItemBindingImpl extends TimelineReactionUserListItemBinding  {

    public TimelineReactionUserListItemBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Both nulls mean only the tagged root is collected, so the count is 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private TimelineReactionUserListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes root first and component second, which is this base class's order and the reverse
        // of the sibling holders.
        super(root, bindingComponent
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(jp.ecstudio.chatworkandroid.R.id.dataBinding, this);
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
    public final boolean q(int localFieldId, int fieldId, Object object) {
        // No fields are watched, so every change report returns false.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
