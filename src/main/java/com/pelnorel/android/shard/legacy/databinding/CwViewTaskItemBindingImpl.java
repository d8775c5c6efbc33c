/*
 * Fills the task-item binding from a LinearLayout root and 21 child views located by id. The
 * public constructor maps them into a 22-slot array. The private constructor casts each slot into
 * the base class's parameter order, clears the root's tag, attaches the binding to the root and
 * requests a rebind. executeBindings leaves all views as they are and only clears the dirty flag.
 */
package com.pelnorel.android.shard.legacy.databinding;

import androidx.databinding.ViewDataBinding;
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
     * Set to -1 by the constructor, replaced with 1 by invalidateAll, and reset to 0 once bound.
     */
    public long mDirtyFlags;

    static {
        // Indices 1 to 21 follow the order of these entries, which differs from the constructor's
        // parameter order.
        sViewsWithIds.put(R.id.task_item_body, 1);
        sViewsWithIds.put(R.id.task_item_target, 2);
        sViewsWithIds.put(R.id.task_item_assign_room, 3);
        sViewsWithIds.put(R.id.task_item_assign_room_avatar, 4);
        sViewsWithIds.put(R.id.task_item_assign_room_name, 5);
        sViewsWithIds.put(R.id.task_item_assignee_wrapper, 6);
        // The view with this id becomes taskItemAssigneeLabel, a TextView, through bindings[7].
        sViewsWithIds.put(R.id.task_item_assignee, 7);
        sViewsWithIds.put(R.id.task_item_assignee_avatar, 8);
        sViewsWithIds.put(R.id.task_item_assignee_name, 9);
        sViewsWithIds.put(R.id.task_item_assigner_wrapper, 10);
        // Similarly becomes taskItemAssignerLabel through bindings[11].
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
        sViewsWithIds.put(R.id.task_item_tools_status_open, 21);
    }

    public CwViewTaskItemBindingImpl(View root) {
        // 22 slots: index 0 for the root and 1 to 21 for the ids above; an added id would take
        // index 22 and raise this size to 23.
        this(root, ViewDataBinding.mapBindings(null, root, 22, null, sViewsWithIds));
    }
    private CwViewTaskItemBindingImpl(View root, Object[] bindings) {
        // Trace for the tool icons: chat, delete, edit and info are passed as bindings[17], [19],
        // [18] and [16], matching task_item_tools_chat, _delete, _edit and _info. Swapping two of
        // these indices would give a field the wrong icon.
        super(null,
                root,
                (FlexboxLayout) bindings[3],
                (ImageView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[7],
                (ImageView) bindings[8],
                (TextView) bindings[9],
                (FlexboxLayout) bindings[6],
                (TextView) bindings[11],
                (ImageView) bindings[12],
                (TextView) bindings[13],
                (FlexboxLayout) bindings[10],
                (FlexboxLayout) bindings[1],
                (TextView) bindings[14],
                (LinearLayout) bindings[2],
                (FlexboxLayout) bindings[15],
                (ImageView) bindings[17],
                (ImageView) bindings[19],
                (ImageView) bindings[18],
                (ImageView) bindings[16],
                (MaterialButton) bindings[20],
                (MaterialButton) bindings[21],
                (LinearLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        // taskItemContent is the root from bindings[0], so this clears the root's tag.
        this.taskItemContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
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
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, since invalidateAll leaves
            // the flags at 1.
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
