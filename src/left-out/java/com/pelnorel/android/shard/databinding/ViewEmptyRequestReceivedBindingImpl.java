/*
 * Concrete binding for the empty received-requests layout. It binds no data: invalidateAll marks
 * the flags dirty, and executeBindings only clears them, so the views keep their layout state.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.ecstudio.chatworkandroid.R;

public class ViewEmptyRequestReceivedBindingImpl extends ViewEmptyRequestReceivedBinding  {

    /**
     * Maps the image and message ids to slots 1 and 2, although neither slot is kept afterwards.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.empty_request_received_image, 1);
        sViewsWithIds.put(R.id.empty_request_received_message, 2);
    }

    public ViewEmptyRequestReceivedBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Asks for three slots, with slot 0 holding the root scroll view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ViewEmptyRequestReceivedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slot 0 is passed to the base class, as its scroll view.
        super(root
            , (android.widget.ScrollView) bindings[0]
            , bindingComponent
            );
        // Clears the root's tag; the root stores this binding under R.id.dataBinding instead.
        this.scrollView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with 0x1, so a bind is pending.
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
            // Nothing depends on data, so the bind only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
