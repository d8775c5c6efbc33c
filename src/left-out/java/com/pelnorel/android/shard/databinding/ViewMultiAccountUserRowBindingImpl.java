/*
 * Maps an account row layout into its five view fields and binds nothing else. The static id table
 * places each view in a six-slot array built by mapBindings, the constructor casts each slot into
 * place, and the binding is tagged on the root view. The dirty flag is the only state:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import jp.ecstudio.chatworkandroid.R;

public class ViewMultiAccountUserRowBindingImpl extends ViewMultiAccountUserRowBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Resource ids map to slots 1 to 5 of the array mapBindings fills; slot 0 is the root
        // constraint layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_multi_account_user_avatar, 1);
        sViewsWithIds.put(R.id.view_multi_account_user_name, 2);
        sViewsWithIds.put(R.id.view_multi_account_organization, 3);
        sViewsWithIds.put(R.id.view_multi_account_unread_count, 4);
        sViewsWithIds.put(R.id.view_multi_account_user_current, 5);
    }

    public ViewMultiAccountUserRowBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ViewMultiAccountUserRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: organization text is slot 3, unread count 4,
        // avatar 1, current-user image 5 and user name 2.
        super(bindingComponent, root
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (ImageView) bindings[5]
            , (TextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1 replaces the all-ones start value, so hasPendingBindings
                // stays true until executeBindings zeroes it.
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
    public boolean setVariable(int variableId, Object variable) {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
