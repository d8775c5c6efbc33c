/*
 * Concrete binding for the multi-account user row. mapBindings finds five views by resource id and
 * puts them in slots 1 to 5, with the ConstraintLayout root at slot 0. The private constructor
 * casts the slots into the superclass fields, and the flag methods only record one pending initial
 * bind.
 */
package com.pelnorel.android.shard.legacy.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewMultiAccountUserRowBindingImpl extends ViewMultiAccountUserRowBinding  {

    /**
     * Each id's value is the slot it fills; for example, the avatar id fills slot 1, which is then
     * cast to ImageView and passed as avatarImage.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.view_multi_account_user_avatar, 1);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.view_multi_account_user_name, 2);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.view_multi_account_organization, 3);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.view_multi_account_unread_count, 4);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.view_multi_account_user_current, 5);
    }

    public ViewMultiAccountUserRowBindingImpl(View root) {
        // 6 slots: the root plus the five id-mapped views.
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }
    private ViewMultiAccountUserRowBindingImpl(View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order: 3 organization, 4 unread count, 1
        // avatar, 5 current marker, 2 user name.
        super(null,
                root,
                (TextView) bindings[3],
                (TextView) bindings[4],
                (ImageView) bindings[1],
                (ImageView) bindings[5],
                (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves dirtyFlags at 0x1 and requests a rebind; executeBindings then only clears the
        // flag.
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
