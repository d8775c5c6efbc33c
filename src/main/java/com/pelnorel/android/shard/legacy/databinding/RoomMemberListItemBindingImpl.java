/*
 * Concrete room-member list row binding built over eight slots, with a RelativeLayout root at slot
 * 0. The private constructor hands six slots to the base class and casts slots 2 and 4 to
 * LinearLayout. It then clears the root tag and marks the binding dirty. Because no data is bound,
 * executeBindings only clears the mark.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jp.ecstudio.chatworkandroid.R;

public class RoomMemberListItemBindingImpl extends RoomMemberListItemBinding {

    public static final SparseIntArray viewIdToIndex;

    static {
        // Title is slot 1; the avatar, name, organization text and outside icon take slots 3, 5, 6
        // and 7.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.room_member_list_title, 1);
        viewIdToIndex.put(R.id.room_member_list_contents, 2);
        viewIdToIndex.put(R.id.room_member_list_avatar, 3);
        viewIdToIndex.put(R.id.room_member_list_name_and_organization_and_department, 4);
        viewIdToIndex.put(R.id.room_member_list_name, 5);
        viewIdToIndex.put(R.id.room_member_list_organization_and_department_name, 6);
        viewIdToIndex.put(R.id.room_member_list_outside_icon, 7);
    }

    public long mDirtyFlags;

    public RoomMemberListItemBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, viewIdToIndex));
    }
    private RoomMemberListItemBindingImpl(View root, Object[] bindings) {
        // Base order is avatar, name, organization, outside icon, title, container, so the slots
        // are passed as 3, 5, 6, 7, 1, 0; the container field gets the root.
        super(null,
                root,
                (ImageView) bindings[3],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (ImageView) bindings[7],
                (TextView) bindings[1],
                (RelativeLayout) bindings[0]);
        LinearLayout layout2 = (LinearLayout) bindings[2];
        LinearLayout layout4 = (LinearLayout) bindings[4];
        this.mDirtyFlags = -1L;
        // The container field is the root view, so this clears the root's tag.
        this.nameAndOrganizationAndDepartment.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
