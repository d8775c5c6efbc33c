/*
 * Creates the task list binding from a three-view layout: the root RelativeLayout, the tab strip
 * and the pager. No expressions are bound, so the dirty mask only records whether the single
 * initial pass is still pending.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.view.CwViewPager;
import com.google.android.material.tabs.TabLayout;

import jp.ecstudio.chatworkandroid.R;

public class FragmentMyTaskListBindingImpl extends FragmentMyTaskListBinding {

    public static final SparseIntArray ID_INDEX_MAP;

    static {
        // Tabs are at index 1 and the pager at 2; index 0 is the root, which is why mapBindings
        // gets 3 slots.
        ID_INDEX_MAP = new SparseIntArray();
        ID_INDEX_MAP.put(R.id.task_list_tabs, 1);
        ID_INDEX_MAP.put(R.id.my_task_list_pager, 2);
    }

    public long dirtyFlags = -1L;

    public FragmentMyTaskListBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, ID_INDEX_MAP));
    }

    // Receives the layout's views mapped by index
    private FragmentMyTaskListBindingImpl(View root, Object[] bindings) {
        // The pager from index 2 is passed before the tabs from index 1, with a null binding
        // component last.
        super(root, (CwViewPager) bindings[2], (TabLayout) bindings[1], null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only clears the mask; no view is updated.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces the starting -1 with bit 1 and schedules the pass that clears it.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object value, int fieldId) {
        return false;
    }
}
