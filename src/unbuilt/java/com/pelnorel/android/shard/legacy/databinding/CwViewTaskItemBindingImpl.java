package com.pelnorel.android.shard.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

import jp.ecstudio.chatworkandroid.R;

public class CwViewTaskItemBindingImpl extends com.pelnorel.android.shard.legacy.databinding.CwViewTaskItemBinding  {

    // view ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Holds 0x1 while a rebind is pending and 0 after executeBindings. All access is under this
     * object's lock.
     */
    public long mDirtyFlags;

    static {
        // Indices 1 to 21 follow the order of these entries, which differs from the constructor's
        // parameter order. taskItemToolsWrapper and taskItemToolsInfoWrapper have no entry.
        sViewsWithIds.put(R.id.task_item_body, 1);
        sViewsWithIds.put(R.id.task_item_target, 2);
        sViewsWithIds.put(R.id.task_item_assign_room, 3);
        sViewsWithIds.put(R.id.task_item_assign_room_avatar, 4);
        sViewsWithIds.put(R.id.task_item_assign_room_name, 5);
        sViewsWithIds.put(R.id.task_item_assignee_wrapper, 6);
        sViewsWithIds.put(R.id.task_item_assignee, 7);
        sViewsWithIds.put(R.id.task_item_assignee_avatar, 8);
        sViewsWithIds.put(R.id.task_item_assignee_name, 9);
        sViewsWithIds.put(R.id.task_item_assigner_wrapper, 10);
        // task_item_assigner gets index 11, but this binding has no field for it.
        sViewsWithIds.put(R.id.task_item_assigner, 11);
        sViewsWithIds.put(R.id.task_item_assigner_avatar, 12);
        sViewsWithIds.put(R.id.task_item_assigner_name, 13);
        sViewsWithIds.put(R.id.task_item_limit, 14);
        sViewsWithIds.put(R.id.task_item_tools, 15);
        sViewsWithIds.put(R.id.task_item_tools_info, 16);
        sViewsWithIds.put(R.id.task_item_tools_chat, 17);
        sViewsWithIds.put(R.id.task_item_tools_edit, 18);
        sViewsWithIds.put(R.id.task_item_tools_delete, 19);
        sViewsWithIds.put(R.id.task_item_tools_status_done, 20);
        // This id corresponds to the field taskItemToolsStatusOpenLayout. The constructor
        // parameter below is named taskItemToolsStatusOpen.
        sViewsWithIds.put(R.id.task_item_tools_status_open, 21);
    }

    /**
     * Forwards all twenty-two views in super's positional order. Same-typed neighbours such as the
     * assign-room name and avatar must not be swapped.
     */
    public CwViewTaskItemBindingImpl(Object bindingComponent, View root, FlexboxLayout taskItemBody, ImageView taskItemTarget, TextView taskItemAssignRoom, TextView taskItemAssignRoomName, ImageView taskItemAssignRoomAvatar, TextView taskItemAssignee, FlexboxLayout taskItemAssigneeWrapper, TextView taskItemAssigneeName, ImageView taskItemAssigneeAvatar, TextView taskItemAssignerName, FlexboxLayout taskItemAssignerWrapper, FlexboxLayout taskItemTools, TextView taskItemLimit, LinearLayout taskItemToolsWrapper, FlexboxLayout taskItemToolsInfoWrapper, ImageView taskItemAssignerAvatar, ImageView taskItemToolsInfo, ImageView taskItemToolsChat, ImageView taskItemToolsEdit, MaterialButton taskItemToolsDelete, MaterialButton taskItemToolsStatusDone, LinearLayout taskItemToolsStatusOpen) {
        super(bindingComponent, root, taskItemBody, taskItemTarget, taskItemAssignRoom, taskItemAssignRoomName, taskItemAssignRoomAvatar, taskItemAssignee, taskItemAssigneeWrapper, taskItemAssigneeName, taskItemAssigneeAvatar, taskItemAssignerName, taskItemAssignerWrapper, taskItemTools, taskItemLimit, taskItemToolsWrapper, taskItemToolsInfoWrapper, taskItemAssignerAvatar, taskItemToolsInfo, taskItemToolsChat, taskItemToolsEdit, taskItemToolsDelete, taskItemToolsStatusDone, taskItemToolsStatusOpen);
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
        // Requested after the lock is released, with the flag already set.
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
        // Only clears the flag; none of the twenty-two views is updated here.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

}
