/*
 * Builds a task-item binding from a view. A static table maps twenty-one view ids to slots 1
 * through 21, the public constructor gets a 22-slot array of views from ViewDataBinding.p, and the
 * private one casts each slot into the matching parent constructor argument. After the views are
 * stored, the root's tag is cleared, the view is tagged with this binding under R.id.dataBinding,
 * and n() sets the dirty flag and calls s(). The dirty flag is read and written only inside
 * synchronized blocks on the instance.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

import jp.ecstudio.chatworkandroid.R;

public class CwViewTaskItemBindingImpl extends CwViewTaskItemBinding {
    /**
     * Slot numbers here must line up with the indices read in the private constructor. Slot 0 is
     * not listed and holds the root layout passed as rootLayout.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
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

    public CwViewTaskItemBindingImpl(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // The count 22 covers slots 0 through 21, one more than the highest value in
        // sViewsWithIds.
        this(view, bindingComponent, ViewDataBinding.p(bindingComponent, view, 22, null, sViewsWithIds));
    }

    private CwViewTaskItemBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, so the indices jump. The
        // assignee views come from 7, 8 and 9 and then their wrapper from 6, and the tool icons
        // are taken from 17, 19, 18 and 16 for chat, delete, edit and info. A wrong index fails
        // with ClassCastException only when the view types differ; otherwise it silently stores
        // the wrong view.
        super(bindingComponent, view,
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
                (LinearLayout) bindings[0]
                );

        rootLayout.setTag(null);
        view.setTag(jp.ecstudio.chatworkandroid.R.id.dataBinding, this);
        n();
    }

    @Override
    public final boolean q(int variableId, final int fieldId, Object object) {
        return false;
    }

    @Override
    public final void e() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public final void n() {
        // The flag is set inside the lock, but s() is called only after the lock is released.
        synchronized (this) {
            mDirtyFlags = 1;
        }
        s();
    }
}
