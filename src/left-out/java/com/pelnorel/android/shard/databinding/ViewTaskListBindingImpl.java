/*
 * Wires a RecyclerView list to two included layouts, an empty view and a full-screen progress
 * view, and keeps all three bindings in step. Changes reported by either child set a bit in
 * mDirtyFlags through q, and invalidateAll, hasPendingBindings and setLifecycleOwner pass through
 * to both children. executeBindings adds the list divider only on a full refresh and then calls
 * into each child binding.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorel.android.shard.ext.RecyclerViewExtKt;

import jp.ecstudio.chatworkandroid.R;

public class ViewTaskListBindingImpl extends ViewTaskListBinding {

    /**
     * Declares that the root at slot 0 includes view_empty and view_progress_full_screen, whose
     * bindings are placed at slots 2 and 3 of a four-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts;

    static {
        sIncludedLayouts =
                new ViewDataBinding.IncludedLayouts(4);
        sIncludedLayouts.setIncludes(
                0,
                new String[] {"view_empty", "view_progress_full_screen"},
                new int[] {2, 3},
                new int[] {R.layout.view_empty,
                        R.layout.view_progress_full_screen});
    }

    /**
     * Bit 0x1 marks a change in the progress binding, 0x2 one in the empty binding, and 0x4 a full
     * refresh; guard with this object's lock.
     */
    public long mDirtyFlags = -1L;

    public ViewTaskListBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 4, sIncludedLayouts, null));
    }

    // bindings are mapped once and handed to the super constructor
    private ViewTaskListBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (ViewEmptyBinding) bindings[2],
                (ViewProgressFullScreenBinding) bindings[3],
                (RecyclerView) bindings[1], (FrameLayout) bindings[0]);
        ViewDataBinding includedBinding = this.emptyBinding;
        if (includedBinding != null) {
            includedBinding.j = this;
        }

        includedBinding = this.progressBinding;
        if (includedBinding != null) {
            includedBinding.j = this;
        }

        this.recyclerView.setTag(null);
        frameLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The constructor's invalidateAll sets 0x4, so the first executeBindings adds the divider.
        invalidateAll();
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending if it or either child still has unapplied changes.
        if (emptyBinding.hasPendingBindings()) {
            return true;
        }
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 is the only bit that makes executeBindings add the divider; child changes set
            // just 0x1 or 0x2.
            mDirtyFlags = 4;
        }
        emptyBinding.invalidateAll();
        progressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Both children get the same owner so their LiveData observers follow the host's
        // lifecycle.
        emptyBinding.setLifecycleOwner(owner);
        progressBinding.setLifecycleOwner(owner);
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        // Local id 0 is the progress binding and 1 is the empty binding; any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBinding((ViewProgressFullScreenBinding) object, fieldId);
            case 1 :
                return onChangeEmptyBinding((ViewEmptyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBinding(ViewProgressFullScreenBinding ViewProgressFullScreenBinding, int fieldId) {
        // Only fieldId 0 marks the flag and returns true.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyBinding(ViewEmptyBinding ViewEmptyBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }



    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        android.graphics.drawable.Drawable dividerDrawable = null;

        // Each invalidateAll leads to one addDivider call with the divider_item drawable loaded
        // from the RecyclerView's context.
        if ((dirtyFlags & 0x4L) != 0) {
                    // read AppCompatResources.getDrawable(recyclerView.getContext(), R.drawable.divider_item)
                    dividerDrawable = AppCompatResources.getDrawable(recyclerView.getContext(), R.drawable.divider_item);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            RecyclerViewExtKt.addDivider(this.recyclerView, dividerDrawable, false);
        }
        // The child bindings are reached on every pass, whatever bits were set here.
        emptyBinding.f();
        progressBinding.f();
    }
}
