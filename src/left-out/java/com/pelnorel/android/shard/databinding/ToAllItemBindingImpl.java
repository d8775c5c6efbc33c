/*
 * Binds a to-all item. viewsWithIds assigns four id slots and mapBindings fills five, with the
 * root in slot 0, but only the alert, the checkbox and the root reach ToAllItemBinding. The dirty
 * flag is reduced to 0x1 at construction and reset to 0 by executeBindings, which sets no view.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class ToAllItemBindingImpl extends ToAllItemBinding  {

    /**
     * Avatar at 1 and name at 2 are collected but never handed to the base class. Alert at 3 and
     * checkbox at 4 are.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.toall_avatar, 1);
        viewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.toall_name, 2);
        viewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.toall_alert, 3);
        viewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.toall_checkbox, 4);
    }

    public ToAllItemBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 5 covers slot 0 plus the highest table slot, 4. A view added with slot 5 would need a
        // count of 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewsWithIds));
    }
    private ToAllItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[3]
            , (android.widget.CheckBox) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // toallLayout is slot 0, the root itself, so this clears the root's plain tag before the
        // keyed dataBinding tag is set.
        this.toallLayout.setTag(null);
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
        // Nothing is observed, so every change report returns false.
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
