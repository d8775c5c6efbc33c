/*
 * Builds the checkable list row binding. mapBindings fills 5 slots from the root and the four ids
 * in sViewsWithIds, and the constructor hands slot 2 to name, slot 4 to toallCheckbox and slot 0
 * to root. The avatar and alert views at slots 1 and 3 get no parent field. Since no variable
 * exists, a binding pass only clears mDirtyFlags.
 */
package com.pelnorel.android.shard.legacy.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ToAllItemBindingImpl extends ToAllItemBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.toall_avatar, 1);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.toall_name, 2);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.toall_alert, 3);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.toall_checkbox, 4);
    }

    public ToAllItemBindingImpl(View root) {
        // Five slots: the root plus ids mapped to 1 through 4.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }
    private ToAllItemBindingImpl(View root, Object[] bindings) {
        // Slot 2 (toall_name) is passed first and the root at slot 0 last.
        super(null,
                root,
                (TextView) bindings[2],
                (CheckBox) bindings[4],
                (ConstraintLayout) bindings[0]);
        TextView text1 = (TextView) bindings[1];
        TextView text2 = (TextView) bindings[2];
        this.mDirtyFlags = -1L;
        // Clears the tag by which mapBindings found the root at slot 0.
        this.root.setTag(null);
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
