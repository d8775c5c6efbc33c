/*
 * Maps a full-screen progress layout into its loading view and root frame and binds no data.
 * mapBindings fills a two-slot array from the id table, the constructor casts each slot, resets
 * the root tag and tags the root with this binding. A single dirty flag is set on invalidate and
 * cleared on execute.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.pelnorel.android.shard.view.CwLoading;

import jp.ecstudio.chatworkandroid.R;

public class ViewProgressFullScreenBindingImpl extends ViewProgressFullScreenBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The loading view is found by id at slot 1; slot 0, the root frame layout, becomes
        // progressContainer.
        sViewsWithIds.put(R.id.progress_full_screen_loading_image, 1);
    }

    public ViewProgressFullScreenBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ViewProgressFullScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (CwLoading) bindings[1]
            , (FrameLayout) bindings[0]
            );
        this.progressContainer.setTag(null);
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // With nothing to bind, executing just clears the flag set by invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
