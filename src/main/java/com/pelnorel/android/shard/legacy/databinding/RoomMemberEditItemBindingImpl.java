/*
 * Concrete room-member edit row binding. The public constructor maps eight slots by id, and the
 * private one passes slots 1 to 7 to the base class. It then clears the tag on the container at
 * slot 4 and marks the binding dirty. With no variables, executeBindings only clears that mark.
 */
package com.pelnorel.android.shard.legacy.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import jp.ecstudio.chatworkandroid.R;

public class RoomMemberEditItemBindingImpl extends RoomMemberEditItemBinding {

    public static final SparseIntArray viewIdToIndex;

    static {
        // Slots follow this table, not field order: slot 4 is the name-and-organization container,
        // 5 the name, 6 the organization text.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.item_member_edit_select_authority, 1);
        viewIdToIndex.put(R.id.item_member_edit_authority_add_mark, 2);
        viewIdToIndex.put(R.id.item_member_edit_avatar, 3);
        viewIdToIndex.put(R.id.item_member_edit_name_and_organization, 4);
        viewIdToIndex.put(R.id.item_member_edit_name, 5);
        viewIdToIndex.put(R.id.item_member_edit_organization_and_department, 6);
        viewIdToIndex.put(R.id.item_member_edit_external, 7);
    }

    public long mDirtyFlags;

    public RoomMemberEditItemBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, viewIdToIndex));
    }
    private RoomMemberEditItemBindingImpl(View root, Object[] bindings) {
        // Arguments run in base constructor order, so the slots appear as 1, 2, 3, 5, 6, 4, 7:
        // name is slot 5 and nameAndOrganization is slot 4.
        super(null,
                root,
                (MaterialButton) bindings[1],
                (ImageView) bindings[2],
                (ImageView) bindings[3],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (RelativeLayout) bindings[4],
                (ImageView) bindings[7]);
        RelativeLayout layout4 = (RelativeLayout) bindings[4];
        this.mDirtyFlags = -1L;
        // Clears the tag on the slot 4 container; slot 0 is not read by this constructor.
        this.nameAndOrganization.setTag(null);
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
        // True for any id; no value is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
