/*
 * Connects the task list layout to FragmentMyTaskListBinding with no bound variables. Construction
 * maps three views, passes the pager and tabs up, tags the root with this binding and marks
 * everything dirty. executeBindings then simply resets the flags.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.view.CwViewPager;
import com.google.android.material.tabs.TabLayout;

import jp.ecstudio.chatworkandroid.R;

public class FragmentMyTaskListBindingImpl extends FragmentMyTaskListBinding {

    /**
     * Slot numbers used by mapBindings: the tabs land at index 1 and the pager at 2, matching the
     * casts in the private constructor, so changing one means changing both.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.task_list_tabs, 1);
        sViewsWithIds.put(R.id.my_task_list_pager, 2);
    }

    public long mDirtyFlags = -1L;

    public FragmentMyTaskListBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentMyTaskListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This base constructor takes the root first and the binding component last, the reverse
        // of the other bindings here.
        super(root, (CwViewPager) bindings[2]
            , (TabLayout) bindings[1]
            , bindingComponent
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        // Storing the binding under R.id.dataBinding lets the library retrieve it later from the
        // root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object variable) {
        return false;
    }
}
