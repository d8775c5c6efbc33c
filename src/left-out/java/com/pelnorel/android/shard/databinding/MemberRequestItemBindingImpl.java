/*
 * Resolves the four views of the member request row and binds no data: no variable is stored and
 * nothing is observed. invalidateAll, hasPendingBindings and executeBindings only set, test and
 * clear one dirty bit, so the framework's rebind cycle runs without touching any view.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import jp.ecstudio.chatworkandroid.R;

public class MemberRequestItemBindingImpl extends MemberRequestItemBinding  {

    /**
     * Assigns slots 1–3 by view ID. Slot 0 is the tagged root layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.item_member_request_avatar, 1);
        sViewsWithIds.put(R.id.item_member_request_name, 2);
        sViewsWithIds.put(R.id.item_member_request_checkbox, 3);
    }

    public MemberRequestItemBindingImpl(View view, DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds));
    }

    private MemberRequestItemBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        // Slot 1 is the avatar, slot 3 the checkbox, slot 2 the name and slot 0 the root layout,
        // in the superclass's parameter order.
        super(component, view
            , (ImageView) bindings[1]
            , (MaterialCheckBox) bindings[3]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the binding tag on the root once mapBindings has resolved it.
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // The single 0x1 bit keeps hasPendingBindings true until the next executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
