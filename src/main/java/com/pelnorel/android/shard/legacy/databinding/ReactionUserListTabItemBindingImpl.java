/*
 * Concrete tab item binding: slot 1 holds the icon and slot 2 the text, both under a
 * ConstraintLayout root at slot 0. Nothing is bound from data. The dirty mark in mDirtyFlags is
 * the only state; invalidateAll raises it and executeBindings drops it.
 */
package com.pelnorel.android.shard.legacy.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import jp.ecstudio.chatworkandroid.R;

public class ReactionUserListTabItemBindingImpl extends ReactionUserListTabItemBinding {

    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.timeline_reaction_icon, 1);
        viewIdToIndex.put(R.id.timeline_reaction_text, 2);
    }

    public long mDirtyFlags;

    public ReactionUserListTabItemBindingImpl(View root) {
        // 3 slots: root, icon, text.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, viewIdToIndex));
    }
    private ReactionUserListTabItemBindingImpl(View root, Object[] bindings) {
        // Argument order matches the base constructor: root, icon, text, then a null component.
        super(root,
                (ImageView) bindings[1],
                (TextView) bindings[2],
                null);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
