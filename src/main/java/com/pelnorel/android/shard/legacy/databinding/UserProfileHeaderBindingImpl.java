/*
 * Builds the profile header binding. mapBindings fills 3 slots from the root and the ids
 * profile_header_image and profile_header_text, and the constructor passes slot 2 as headerText
 * and slot 0, the root LinearLayout, as headerImage. The binding starts dirty with a rebind
 * requested, and its pass clears mDirtyFlags and binds nothing.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class UserProfileHeaderBindingImpl extends UserProfileHeaderBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.profile_header_image, 1);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.profile_header_text, 2);
    }

    public UserProfileHeaderBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }
    private UserProfileHeaderBindingImpl(View root, Object[] bindings) {
        // headerImage gets the root from slot 0, not the view with id profile_header_image at slot
        // 1.
        super(null,
                root,
                (TextView) bindings[2],
                (LinearLayout) bindings[0]);
        ImageView image1 = (ImageView) bindings[1];
        this.mDirtyFlags = -1L;
        // headerImage is the root, so this clears the root's layout tag.
        this.headerImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings() clears the bit.
     */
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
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
    public long mDirtyFlags;
}
