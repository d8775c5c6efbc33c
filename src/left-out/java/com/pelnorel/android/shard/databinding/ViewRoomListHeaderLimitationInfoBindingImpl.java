/*
 * Concrete binding for a layout whose only mapped view is the root TextView. It stores itself on
 * the root under R.id.dataBinding and starts with one dirty bit from n(). e() only clears the
 * flags, so a binding pass applies nothing to the view.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.ecstudio.chatworkandroid.R;

public class ViewRoomListHeaderLimitationInfoBindingImpl extends ViewRoomListHeaderLimitationInfoBinding {
    public long mDirtyFlags;

    public ViewRoomListHeaderLimitationInfoBindingImpl(View view, DataBindingComponent dataBindingComponent) {
        // One slot is enough because index 0 is the root TextView.
        this(dataBindingComponent, view, ViewDataBinding.p(dataBindingComponent, view, 1, null, null));
    }

    // Takes the bindings mapped before the superclass constructor runs
    private ViewRoomListHeaderLimitationInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        this.mDirtyFlags = -1L;
        ((TextView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        n();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean q(int localFieldId, int fieldId, Object object) {
        // No fields are observed, so no change can mark this binding dirty.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void e() {
        synchronized (this) {
            // Clearing the flags is the whole pass, and l() then reports false until n() is called
            // again.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void n() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        s();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean l() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
