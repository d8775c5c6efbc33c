/*
 * Concrete binding that wraps a FrameLayout holding a RecyclerView and gives the list a divider
 * drawable on the pass that follows n(). The constructor maps the two views, stores itself on the
 * root under R.id.dataBinding and calls n(). n() raises the single dirty bit and calls s(), and
 * e() later consumes that bit. Nothing is observed, so no data change makes the binding dirty
 * again.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorel.android.shard.ext.RecyclerViewExtKt;

import jp.ecstudio.chatworkandroid.R;

public class ViewRecyclerBindingImpl extends ViewRecyclerBinding {
    public long mDirtyFlags;
    public final FrameLayout mboundView0;

    public ViewRecyclerBindingImpl(View view, DataBindingComponent dataBindingComponent) {
        // The count 2 covers the slots the private constructor reads: 0 for the FrameLayout and 1
        // for the RecyclerView.
        this(dataBindingComponent, view, ViewDataBinding.p(dataBindingComponent, view, 2, null, null));
    }

    // Takes the bindings mapped before the superclass constructor runs
    private ViewRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[1]);
        // All bits are set until n() below replaces them with bit 1.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        n();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean q(int localFieldId, int fieldId, Object object) {
        // With no observed fields, no change can mark this binding dirty.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void e() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // After construction, bit 1 comes only from n(), so the divider is applied once for each
        // n() call.
        if ((dirtyFlags & 1) != 0) {
            RecyclerViewExtKt.setDivider(this.recyclerView, AppCompatResources.a(this.recyclerView.getContext(), R.drawable.divider_material_list_h56dp), false);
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
