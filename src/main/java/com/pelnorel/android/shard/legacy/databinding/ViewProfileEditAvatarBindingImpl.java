/*
 * Concrete edit-avatar binding: the RelativeLayout root fills slot 0 and one view found by id
 * fills slot 1. With no variables, the flag methods only record and clear one pending initial
 * bind.
 */
package com.pelnorel.android.shard.legacy.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class ViewProfileEditAvatarBindingImpl extends ViewProfileEditAvatarBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The view in slot 1 is later cast to ImageView and exposed as editAvatarImage, so the
        // view with this id must be an ImageView or the cast fails.
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.profile_edit_fab, 1);
    }

    public ViewProfileEditAvatarBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, sViewsWithIds));
    }
    private ViewProfileEditAvatarBindingImpl(View root, Object[] bindings) {
        // Slot 1 is passed first because the superclass takes the image before the container.
        super(null,
                root,
                (ImageView) bindings[1],
                (RelativeLayout) bindings[0]);
        this.dirtyFlags = -1L;
        this.editAvatarContainer.setTag(null);
        setRootTag(root);
        // Replaces the -1 mask with 0x1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
