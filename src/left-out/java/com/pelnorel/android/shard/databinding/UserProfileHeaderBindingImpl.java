/*
 * Binds a user profile header. mapBindings fills three slots, the root LinearLayout at 0, the
 * image at 1 and the text at 2, but only the text and the root go to UserProfileHeaderBinding. The
 * dirty flag is set to 0x1 at construction and cleared by executeBindings, which sets no view.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class UserProfileHeaderBindingImpl extends UserProfileHeaderBinding  {

    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.profile_header_image, 1);
        viewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.profile_header_text, 2);
    }

    public UserProfileHeaderBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 3 covers the root in slot 0 and the two table slots, 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }
    private UserProfileHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The header image in slot 1 is collected but not passed on. Only slots 2 and 0 become
        // fields.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.userProfileHeaderLayout.setTag(null);
        root.setTag(jp.ecstudio.chatworkandroid.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value, so hasPendingBindings reports true only
                // until the next executeBindings.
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
        // No fields are watched, so every change report returns false.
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
