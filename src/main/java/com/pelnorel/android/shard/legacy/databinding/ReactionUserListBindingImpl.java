/*
 * Concrete binding for the reaction user list layout: a ConstraintLayout root with the
 * RecyclerView at slot 1. It has no variables, so the binding cycle is only the dirty mark.
 * invalidateAll sets that mark during construction, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package com.pelnorel.android.shard.legacy.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import jp.ecstudio.chatworkandroid.R;

public class ReactionUserListBindingImpl extends ReactionUserListBinding {

    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.reaction_user_list, 1);
    }

    public long mDirtyFlags;

    public ReactionUserListBindingImpl(View root) {
        // Two slots: slot 0 is the root and slot 1 is the view with id reaction_user_list.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, viewIdToIndex));
    }
    private ReactionUserListBindingImpl(View root, Object[] bindings) {
        super(null,
                root,
                (RecyclerView) bindings[1]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the mark to 1 and requests a rebind, so hasPendingBindings is true until that
        // rebind runs.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
