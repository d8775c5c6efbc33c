/*
 * Maps an avatar editing layout into its two view fields and binds no data. mapBindings fills a
 * two-slot array using the id table, the constructor casts both slots, resets the root tag and
 * registers this binding on the root. A single dirty flag tracks whether the first, empty bind has
 * run.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import jp.ecstudio.chatworkandroid.R;

public class ViewProfileEditAvatarBindingImpl extends ViewProfileEditAvatarBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The view with id profile_edit_fab fills slot 1 and is cast to ImageView as avatarImage;
        // slot 0 is the root RelativeLayout, avatarContainer.
        sViewsWithIds.put(R.id.profile_edit_fab, 1);
    }

    public ViewProfileEditAvatarBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ViewProfileEditAvatarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[0]
            );
        this.avatarContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One flag 0x1 replaces the all-ones initial value, so the first bind is still
                // pending.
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
