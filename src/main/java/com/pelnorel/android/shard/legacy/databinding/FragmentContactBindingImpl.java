/*
 * Binds the contact screen from an inflated view tree. The root and two id-bearing views fill
 * three slots, the tabs and pager are passed up, and one rebind is scheduled. The binding has no
 * expressions, so its dirty-flag methods only set, clear and test a single bit.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.view.CwViewPager;
import com.google.android.material.tabs.TabLayout;

import jp.ecstudio.chatworkandroid.R;

public class FragmentContactBindingImpl extends FragmentContactBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contact_tabs, 1);
        sViewsWithIds.put(R.id.contact_viewpager, 2);
    }

    public long mDirtyFlags;

    public FragmentContactBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private FragmentContactBindingImpl(View root, Object[] bindings) {
        // The argument order matches this superclass constructor: root, then the pager from slot
        // 2, the tabs from slot 1, and a null binding component.
        super(root, (CwViewPager) bindings[2], (TabLayout) bindings[1], null);
        // All bits stay set until invalidateAll below stores 1.
        this.mDirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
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
