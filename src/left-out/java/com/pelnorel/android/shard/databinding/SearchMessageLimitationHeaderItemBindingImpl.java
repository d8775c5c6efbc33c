/*
 * Wraps a layout whose root FrameLayout holds one header TextView, which is found through a
 * one-entry id table. Construction maps the views, tags the root with this binding and marks it
 * dirty. executeBindings then only clears the dirty mark and writes nothing into the views.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import jp.ecstudio.chatworkandroid.R;

public class SearchMessageLimitationHeaderItemBindingImpl extends SearchMessageLimitationHeaderItemBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.search_message_limitation_header_view, 1);
    }

    public SearchMessageLimitationHeaderItemBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Size 2 is the highest index in sViewsWithIds plus one: slot 0 holds the root and slot 1
        // the header view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private SearchMessageLimitationHeaderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[0]);
        TextView headerView = (TextView) bindings[1];
        ((FrameLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so it can be looked up from
        // that view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting the flag to 1 makes hasPendingBindings return true until executeBindings
                // resets it to 0.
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
