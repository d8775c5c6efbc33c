/*
 * Attaches the task-list layout to its binding, with no data to bind. mapBindings fills five
 * slots, the root ConstraintLayout at slot 0 and the ids in sViewsWithIds at slots 1 to 4. The
 * constructor hands slots 2, 4 and 3 to ActivityTaskListBinding as toolbar, pager and tabs, with a
 * null binding component. A single dirty flag is the only state: invalidateAll() sets it and
 * requests a rebind, executeBindings() clears it, and hasPendingBindings() is true while it is
 * nonzero.
 */
package com.pelnorel.android.shard.legacy.databinding;

import com.google.android.material.appbar.AppBarLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.pelnorel.android.shard.view.CwViewPager;
import com.google.android.material.tabs.TabLayout;

import jp.ecstudio.chatworkandroid.R;

/**
 * Binding for a layout with no bound expressions. The only dirty bit is 0x1, which invalidateAll() sets.
 */
public class ActivityTaskListBindingImpl extends ActivityTaskListBinding  {

    /**
     * The slot numbers here index the array from mapBindings and must stay below its size of 5.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.task_list_toolbar_wrapper, 1);
        sViewsWithIds.put(R.id.task_list_toolbar, 2);
        sViewsWithIds.put(R.id.task_list_tabs, 3);
        sViewsWithIds.put(R.id.task_list_pager, 4);
    }

    public ActivityTaskListBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }
    private ActivityTaskListBindingImpl(View root, Object[] bindings) {
        super(root,
                (Toolbar) bindings[2],
                (CwViewPager) bindings[4],
                (TabLayout) bindings[3],
                null);
        AppBarLayout appBar = (AppBarLayout) bindings[1];
        // Every bit is set until invalidateAll() below replaces the value with 0x1.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root view with this binding so the library can look the binding up from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    // Nothing is bound: executing the bindings only clears the dirty flags
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    // Whether bindings are pending
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    // Invalidates all bindings and requests a rebind
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true for any id and keeps no value.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    // No observed fields
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
