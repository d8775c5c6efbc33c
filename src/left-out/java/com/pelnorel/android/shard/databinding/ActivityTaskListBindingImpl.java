/*
 * Binding for a layout whose root holds a toolbar wrapper, a toolbar, a tab strip and a pager. The
 * constructor takes those views out of the slot array returned by ViewDataBinding.p and passes the
 * toolbar, pager and tabs to the superclass. Nothing is observed, so the dirty state is a single
 * flag. n() sets it to 1 and calls s(), e() clears it, l() reports whether it is non-zero, and q()
 * always returns false.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.view.CwViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import jp.ecstudio.chatworkandroid.R;

public class ActivityTaskListBindingImpl extends ActivityTaskListBinding {

    /**
     * Pairs each view id with the slot the private constructor reads it from. For example,
     * task_list_toolbar maps to slot 2, which is cast to Toolbar.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1L has all 64 bits set, so the binding counts as pending until n() in the constructor
     * replaces the value with 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.task_list_toolbar_wrapper, 1);
        sViewsWithIds.put(R.id.task_list_toolbar, 2);
        sViewsWithIds.put(R.id.task_list_tabs, 3);
        sViewsWithIds.put(R.id.task_list_pager, 4);
    }

    public ActivityTaskListBindingImpl(View view, DataBindingComponent component) {
        // 5 is one past the highest slot read, 4. Slot 0 is the layout root, cast to
        // ConstraintLayout below.
        this(view, component, ViewDataBinding.p(component, view, 5, null, sViewsWithIds));
    }

    private ActivityTaskListBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        super(view, (Toolbar) bindings[2], (CwViewPager) bindings[4], (TabLayout) bindings[3], component);
        AppBarLayout toolbarWrapper = (AppBarLayout) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        n();
    }

    @Override
    public final void e() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void n() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        s();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
