/*
 * Concrete binding for the assignee number layout: a ConstraintLayout root at slot 0 and the
 * TextView with id task_assignee_number at slot 1. Nothing is bound from data. mDirtyFlags is
 * raised by invalidateAll at construction and lowered by executeBindings.
 */
package com.pelnorel.android.shard.legacy.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import jp.ecstudio.chatworkandroid.R;

public class TaskAssigneeNumberBindingImpl extends TaskAssigneeNumberBinding {

    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.task_assignee_number, 1);
    }

    public long mDirtyFlags;

    public TaskAssigneeNumberBindingImpl(View root) {
        // 2 slots: the root and task_assignee_number.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, viewIdToIndex));
    }
    private TaskAssigneeNumberBindingImpl(View root, Object[] bindings) {
        super(null,
                root,
                (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public final void invalidateAll() {
        synchronized(this) {
            // After construction, 1 is the only nonzero mark this class sets; hasPendingBindings
            // treats any nonzero value as pending.
            mDirtyFlags = 1;
        }
        requestRebind();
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
}
