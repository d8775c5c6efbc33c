/*
 * Binds a reaction user item layout whose root ConstraintLayout holds an image and a name text,
 * with no data bound into either. The constructor maps three slots by id, passes the image and the
 * text to the superclass with a null component, and calls invalidateAll. executeBindings then only
 * clears the dirty flag, so hasPendingBindings reports false after the first pass.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.ecstudio.chatworkandroid.R;

public class DialogReactionUserItemBindingImpl extends DialogReactionUserItemBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // The image goes to slot 1 and the name to slot 2. Slot 0 is the root.
        sViewsWithIds.put(R.id.reaction_user_item_image, 1);
        sViewsWithIds.put(R.id.reaction_user_item_name, 2);
    }

    public DialogReactionUserItemBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }
    private DialogReactionUserItemBindingImpl(View root, Object[] bindings) {
        super(root
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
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
        // Nothing is bound, so a pass only zeroes the flag.
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }
}
