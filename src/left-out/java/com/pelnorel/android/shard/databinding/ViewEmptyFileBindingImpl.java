/*
 * Concrete binding for the empty file list layout. It holds no views and binds no data;
 * invalidateAll sets the dirty flags and executeBindings only clears them.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.ecstudio.chatworkandroid.R;

public class ViewEmptyFileBindingImpl extends ViewEmptyFileBinding  {

    /**
     * Gives the file list icon and message slots 1 and 2 of the binding array.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.file_list_empty_icon, 1);
        sViewsWithIds.put(R.id.file_list_empty_message, 2);
    }

    public ViewEmptyFileBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Asks for three slots: slot 0 is the root, and slots 1 and 2 come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ViewEmptyFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The icon and message are mapped but not kept in any field.
        super(root, bindingComponent
            );
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with 0x1 so one bind pass is pending.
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
            // Clearing the flags completes the bind, because no view depends on data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
