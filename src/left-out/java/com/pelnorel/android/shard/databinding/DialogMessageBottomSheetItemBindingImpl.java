/*
 * Finds a bottom sheet row's icon and action text by id and hands them to
 * DialogMessageBottomSheetItemBinding. Nothing is data-bound, so the dirty flag only records
 * whether a first bind is still pending. The three slots are 0 for the root ConstraintLayout, and
 * 1 and 2 for the ids in sViewsWithIds.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import jp.ecstudio.chatworkandroid.R;

public class DialogMessageBottomSheetItemBindingImpl extends DialogMessageBottomSheetItemBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.message_bottom_sheet_item_icon, 1);
        sViewsWithIds.put(R.id.message_bottom_sheet_item_action, 2);
    }

    public DialogMessageBottomSheetItemBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private DialogMessageBottomSheetItemBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // Arguments follow this superclass's order: root, icon, text, then the binding component.
        super(root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , bindingComponent
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the flag to 0x1 and schedules the first bind; executeBindings later just resets it
        // to 0.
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
