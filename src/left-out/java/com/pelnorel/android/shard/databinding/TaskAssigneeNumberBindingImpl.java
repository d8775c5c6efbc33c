/*
 * Maps a ConstraintLayout root at slot 0 and the assignee number TextView at slot 1, and passes
 * the text view to the base. It then tags the root with this binding and marks it dirty.
 * executeBindings only clears the flag, so the text is not set here.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import jp.ecstudio.chatworkandroid.R;

public class TaskAssigneeNumberBindingImpl extends TaskAssigneeNumberBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.task_assignee_number, 1);
    }

    public TaskAssigneeNumberBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Size 2 fits slot 1 from sViewsWithIds plus the root at slot 0. Adding an id to the table
        // means raising this count to cover its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private TaskAssigneeNumberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Writing under the instance lock pairs with the locked reads and writes in
        // hasPendingBindings and executeBindings.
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
}
