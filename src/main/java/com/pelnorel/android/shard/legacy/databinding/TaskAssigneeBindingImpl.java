/*
 * Concrete task assignee binding over two slots: a LinearLayout root at slot 0 and the ImageView
 * with id task_assignee at slot 1. There are no variables. invalidateAll during construction sets
 * the dirty mark, and executeBindings clears it without touching any view.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import jp.ecstudio.chatworkandroid.R;

public class TaskAssigneeBindingImpl extends TaskAssigneeBinding {

    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.task_assignee, 1);
    }

    public long mDirtyFlags;

    public TaskAssigneeBindingImpl(View root) {
        // 2 slots; if task_assignee is absent, slot 1 stays null and so does taskAssignee.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, viewIdToIndex));
    }
    private TaskAssigneeBindingImpl(View root, Object[] bindings) {
        super(null,
                root,
                (ImageView) bindings[1]);
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Called last so the binding starts pending: hasPendingBindings is true until
        // executeBindings runs.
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
