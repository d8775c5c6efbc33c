package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;

public class TimelineReactionUserListItemBindingImpl extends TimelineReactionUserListItemBinding {

    /**
     * Whatever count is passed, n() below accepts no change.
     */
    public TimelineReactionUserListItemBindingImpl(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    @Override
    public final void k() {
        synchronized(this) {
                // Assigns bit 0, replacing any earlier bits.
                mDirtyFlags = 0x1L;
        }
        p();
    }

    @Override
    public final boolean i() {
        synchronized(this) {
            // Only its own flags count; there is no child binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        // Always false, even if a nonzero local field count was given.
        return false;
    }

    @Override
    public final void c() {
        synchronized(this) {
            // Clears all bits under the shared lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
