package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.LinearLayout;

public class CwViewInfoBindingImpl extends com.pelnorel.android.shard.legacy.databinding.CwViewInfoBinding  {

    
    /**
     * Set to 0x1 by invalidateAll and cleared by executeBindings, always under this object's lock.
     */
    public long mDirtyFlags;

    public CwViewInfoBindingImpl(Object bindingComponent, View root, LinearLayout infoLayout) {
        super(bindingComponent, root, infoLayout);
    }
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Requested after leaving the lock, once the flag is already set.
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
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

}
