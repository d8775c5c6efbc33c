/*
 * Builds a member row binding by mapping five ids to array slots 1 to 5, with the root
 * RelativeLayout at slot 0. It hands the avatar, check box, both text views and the root to the
 * base constructor. After that it tags the root with itself and marks itself dirty.
 * executeBindings only clears the flag and pushes no data.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import jp.ecstudio.chatworkandroid.R;

public class SelectCwLiveMemberItemBindingImpl extends SelectCwLiveMemberItemBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.select_cw_live_member_avatar, 1);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.select_cw_live_member_name_and_organization_and_department, 2);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.select_cw_live_member_name, 3);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.select_cw_live_member_organization_and_department_name, 4);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.select_cw_live_member_check, 5);
    }

    public SelectCwLiveMemberItemBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The array size 6 is the largest index in sViewsWithIds, 5, plus one, so every mapped
        // slot fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private SelectCwLiveMemberItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: avatar comes from slot 1, check from 5, name
        // from 3, organization-and-department from 4 and the root from 0, matching sViewsWithIds.
        // Changing either side alone puts the wrong view in a field or fails the cast.
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (CheckBox) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[0]
            );
        LinearLayout nameAndOrganizationAndDepartment = (LinearLayout) bindings[2];
        rootLayout.setTag(null);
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
    public final boolean q(int localFieldId, int fieldId, Object object) {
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
}
