/*
 * Binds a layout made of a single FrameLayout. mapBindings gets no id table and a one-slot array,
 * so the root at slot 0 is the only view. The constructor keeps that view in frameLayout,
 * registers this binding on the root and marks it dirty. executeBindings just clears the flag.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import jp.ecstudio.chatworkandroid.R;

public class SpinnerCategoryBindingImpl extends SpinnerCategoryBinding  {

    public final FrameLayout frameLayout;

    public SpinnerCategoryBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Passing null for the id table gives no child view a slot, and size 1 holds only the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private SpinnerCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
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
