/*
 * Concrete binding for the empty search layout. It stores the image and message but binds no data:
 * invalidateAll marks the flags dirty, and executeBindings only clears them.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.ecstudio.chatworkandroid.R;

public class ViewEmptySearchBindingImpl extends ViewEmptySearchBinding  {

    /**
     * Maps the search image and message ids to slots 1 and 2 of the binding array.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.empty_search_image, 1);
        sViewsWithIds.put(R.id.empty_search_message, 2);
    }

    public ViewEmptySearchBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Asks for three slots: slot 0 is the root, and slots 1 and 2 come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ViewEmptySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are passed as image and message; the root in slot 0 is not kept.
        super(root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , bindingComponent
            );
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with 0x1, so hasPendingBindings reports a
                // pass pending.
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
            // No view depends on data, so the bind only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
