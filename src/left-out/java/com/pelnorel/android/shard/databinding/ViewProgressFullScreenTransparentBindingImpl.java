/*
 * Binds a layout whose root is itself the loading view: the constructor maps one view, resets its
 * tag, registers the binding on the root and schedules a first bind. With no variables or observed
 * fields, executing only clears the single dirty flag.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.pelnorel.android.shard.view.CwLoading;

import jp.ecstudio.chatworkandroid.R;

public class ViewProgressFullScreenTransparentBindingImpl extends ViewProgressFullScreenTransparentBinding {

    public ViewProgressFullScreenTransparentBindingImpl(View root, DataBindingComponent bindingComponent) {
        // A one-slot array with no includes or id map, so the root itself is the loading view.
        super(bindingComponent, root
            , (CwLoading) mapBindings(bindingComponent, root, 1, null, null)[0]
            );
        this.loadingView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 replaces the all-ones start value and marks one pending bind.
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
