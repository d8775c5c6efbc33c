package com.pelnorel.android.shard.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class UserProfileHeaderBindingImpl extends UserProfileHeaderBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The image has index 1 and the text index 2, the reverse of the constructor argument
        // order.
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.profile_header_image, 1);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.profile_header_text, 2);
    }

    public UserProfileHeaderBindingImpl(Object bindingComponent, View root, TextView headerText,
            LinearLayout headerImage) {
        super(bindingComponent, root, headerText, headerImage);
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
        // Zero local fields, so every change is refused.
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
