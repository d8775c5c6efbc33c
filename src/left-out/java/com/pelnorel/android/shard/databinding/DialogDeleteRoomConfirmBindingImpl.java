/*
 * Binds the delete-room confirmation layout: a ScrollView root holding a message and three check
 * rows. The constructor maps 11 slots by id, hands the three Flow rows and three check-boxes to
 * the parent, and schedules a first bind. The layout has no expressions, so the dirty flags only
 * track whether that bind has happened. executeBindings clears them and touches no view.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.ecstudio.chatworkandroid.R;

public class DialogDeleteRoomConfirmBindingImpl extends DialogDeleteRoomConfirmBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each row takes its layout, check-box and label slots in that order; row 2, for example,
        // is slots 5, 6 and 7. The message and labels are mapped here but not passed to the
        // parent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.delete_room_message, 1);
        sViewsWithIds.put(R.id.delete_room_check_layout1, 2);
        sViewsWithIds.put(R.id.delete_room_checkbox1, 3);
        sViewsWithIds.put(R.id.delete_room_label1, 4);
        sViewsWithIds.put(R.id.delete_room_check_layout2, 5);
        sViewsWithIds.put(R.id.delete_room_checkbox2, 6);
        sViewsWithIds.put(R.id.delete_room_label2, 7);
        sViewsWithIds.put(R.id.delete_room_check_layout3, 8);
        sViewsWithIds.put(R.id.delete_room_checkbox3, 9);
        sViewsWithIds.put(R.id.delete_room_label3, 10);
    }

    public DialogDeleteRoomConfirmBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private DialogDeleteRoomConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are grouped by kind, all three rows and then all three check-boxes, so slots
        // 2, 5 and 8 come before 3, 6 and 9.
        super(bindingComponent, root
            , (androidx.constraintlayout.helper.widget.Flow) bindings[2]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[5]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[8]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[9]
            );
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        // Lets later lookups on the root view find this binding.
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
            // A non-zero value means the bind scheduled by the constructor or by invalidateAll has
            // not run yet.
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
        synchronized(this) {
            // Clearing under the lock is the whole bind; hasPendingBindings then reports false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
