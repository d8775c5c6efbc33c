/*
 * Concrete member request row binding that maps the root ConstraintLayout and three views found by
 * id into the base fields. invalidateAll() sets its single flag and requests a rebind.
 * executeBindings() clears that flag without touching any view, so hasPendingBindings() turns
 * false after one pass.
 */
package com.pelnorel.android.shard.legacy.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;

import jp.ecstudio.chatworkandroid.R;

public class MemberRequestItemBindingImpl extends MemberRequestItemBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 are found by id, in the order avatar, name, checkbox; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_member_request_avatar, 1);
        sViewsWithIds.put(R.id.item_member_request_name, 2);
        sViewsWithIds.put(R.id.item_member_request_checkbox, 3);
    }

    public MemberRequestItemBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }
    private MemberRequestItemBindingImpl(View root, Object[] bindings) {
        // The checkbox comes from slot 3 although it is the second argument; the name comes from
        // slot 2.
        super(null,
                root,
                (ImageView) bindings[1],
                (MaterialCheckBox) bindings[3],
                (TextView) bindings[2],
                (ConstraintLayout) bindings[0]);
        // invalidateAll() below replaces this with 0x1.
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so every change report is refused.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
