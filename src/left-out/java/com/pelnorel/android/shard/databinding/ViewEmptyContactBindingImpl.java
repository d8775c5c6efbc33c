/*
 * Concrete binding for the empty contact layout. It binds no data: invalidateAll marks the flags
 * dirty, and executeBindings only clears them, leaving the views unchanged.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.ecstudio.chatworkandroid.R;

public class ViewEmptyContactBindingImpl extends ViewEmptyContactBinding  {

    /**
     * Maps the contact image and message ids to slots 1 and 2 of the binding array.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.empty_contact_image, 1);
        sViewsWithIds.put(R.id.empty_contact_message, 2);
    }

    public ViewEmptyContactBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Asks for three slots: slot 0 is the root scroll view, and slots 1 and 2 are filled from
        // the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ViewEmptyContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed as image, scroll view, message to match the base constructor, not
        // in index order.
        super(root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[2]
            , bindingComponent
            );
        // The root scroll view has its tag cleared, while the root stores this binding under
        // R.id.dataBinding.
        this.scrollView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with 0x1, which makes hasPendingBindings
                // true until the first pass.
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
        // Returns false for every input.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing depends on data, so resetting the flags is all a bind does here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
