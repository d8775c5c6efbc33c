/*
 * Binds the task-body dialog layout and applies one view setting on the first bind. The
 * constructor maps five slots, passes the body field (slot 1) and the toolbar (slot 3) to the
 * parent, and schedules a bind. executeBindings then consumes bit 0x1 and calls setFullscreenInput
 * with false on the body.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.ecstudio.chatworkandroid.R;

public class DialogEditTaskBodyBindingImpl extends DialogEditTaskBodyBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root LinearLayout and slot 1 the body, both found by tag; the app bar,
        // toolbar and scroll view are found by id.
        sViewsWithIds.put(R.id.edit_task_body_app_bar_layout, 2);
        sViewsWithIds.put(R.id.edit_task_body_toolbar, 3);
        sViewsWithIds.put(R.id.edit_task_body_scroll, 4);
    }

    public DialogEditTaskBodyBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private DialogEditTaskBodyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.EditText) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Body and root are matched through layout tags, so those tags are cleared after mapping.
        this.body.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting 0x1 is what makes the next executeBindings reapply the body setting.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock, so a concurrent invalidateAll is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Runs only when bit 0x1 was set, that is, after construction or an explicit
            // invalidateAll.
            com.pelnorel.android.shard.ext.EditTextExtKt.setFullscreenInput(this.body, false);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
