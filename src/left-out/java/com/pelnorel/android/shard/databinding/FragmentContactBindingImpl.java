/*
 * Binds the contact fragment layout. The constructor maps the root into a three-slot array and
 * hands the tab strip (slot 1) and the pager (slot 2) to the base class. It then stores itself on
 * the root and calls n(). There are no variables or observed fields, so e() only clears
 * mDirtyFlags and q() returns false for every change.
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

public class FragmentContactBindingImpl extends FragmentContactBinding  {

    /**
     * Maps the two view ids to their array slots. Slot 0 is the root RelativeLayout, which is why
     * mapBindings is given a count of 3.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contact_tabs, 1);
        sViewsWithIds.put(R.id.contact_viewpager, 2);
    }

    public FragmentContactBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentContactBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, (CwViewPager) bindings[2], (TabLayout) bindings[1], bindingComponent);
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        n();
    }

    @Override
    public final void e() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean l() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void n() {
        synchronized(this) {
            // This assigns rather than ORs, so the all-ones start value becomes 0x1. l() then
            // reports pending work until e() clears it.
            mDirtyFlags = 0x1L;
        }
        s();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object variable) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
