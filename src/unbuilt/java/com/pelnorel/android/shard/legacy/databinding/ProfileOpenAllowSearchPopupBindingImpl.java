package com.pelnorel.android.shard.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import jp.ecstudio.chatworkandroid.R;

/**
 * A binding for a layout with no variables, so the dirty flag only records whether a rebind was
 * requested.
 */
public class ProfileOpenAllowSearchPopupBindingImpl extends ProfileOpenAllowSearchPopupBinding {

    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        // Indices start at 1 because SparseIntArray.get returns 0 for a missing id. The title
        // takes 1 here, so each range view sits one above its index in
        // ProfileOpenRangePopupBindingImpl.
        viewIdToIndex.put(R.id.profile_open_range_title, 1);
        viewIdToIndex.put(R.id.profile_open_range_public, 2);
        viewIdToIndex.put(R.id.profile_open_range_public_icon, 3);
        viewIdToIndex.put(R.id.profile_open_range_public_check, 4);
        viewIdToIndex.put(R.id.profile_open_range_contact, 5);
        viewIdToIndex.put(R.id.profile_open_range_contact_icon, 6);
        viewIdToIndex.put(R.id.profile_open_range_contact_check, 7);
    }

    public long mDirtyFlags;

    public ProfileOpenAllowSearchPopupBindingImpl(int localFieldCount, View view, Object bindingComponent) {
        super(bindingComponent, view, localFieldCount);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
