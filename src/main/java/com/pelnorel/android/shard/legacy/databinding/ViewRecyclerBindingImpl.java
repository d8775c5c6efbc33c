/*
 * Concrete binding for the recycler layout: a FrameLayout root at slot 0 wraps the RecyclerView at
 * slot 1. Construction ends with invalidateAll, which sets the single flag 0x1. The first
 * executeBindings pass then reads and clears that flag and applies a list divider, and later
 * passes skip this step unless invalidateAll runs again.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorel.android.shard.ext.RecyclerViewExtKt;

import jp.ecstudio.chatworkandroid.R;

public class ViewRecyclerBindingImpl extends ViewRecyclerBinding  {

    /**
     * Held only by this subclass; the superclass exposes no field for the root frame.
     */
    public final FrameLayout rootLayout;

    public ViewRecyclerBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, null));
    }
    private ViewRecyclerBindingImpl(View root, Object[] bindings) {
        super(null, root, (RecyclerView) bindings[1]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        // Flags are copied and cleared under the lock and then tested outside it, so an
        // invalidateAll that arrives meanwhile is seen by the next pass.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The drawable is resolved from the list's own context on each pass that sees bit 0x1;
            // for example, after a second invalidateAll the divider is set again.
            RecyclerViewExtKt.setDivider(this.recyclerView, AppCompatResources.getDrawable(this.recyclerView.getContext(), R.drawable.divider_material_list_h56dp), false);
        }
    }
}
