/*
 * Concrete room row binding over three slots: the ConstraintLayout root at slot 0 becomes
 * roomLayout, the avatar is slot 1 and the title is slot 2. It holds no variables, so construction
 * only sets the dirty mark and executeBindings only clears it.
 */
package com.pelnorel.android.shard.legacy.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import jp.ecstudio.chatworkandroid.R;

public class SelectRoomItemBindingImpl extends SelectRoomItemBinding {

    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.select_room_avatar, 1);
        viewIdToIndex.put(R.id.select_room_title, 2);
    }

    public long mDirtyFlags;

    public SelectRoomItemBindingImpl(View root) {
        // 3 slots: root, avatar, title; an id missing from the layout leaves its slot null.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, viewIdToIndex));
    }
    private SelectRoomItemBindingImpl(View root, Object[] bindings) {
        super(null,
                root,
                (ShapeableImageView) bindings[1],
                (TextView) bindings[2],
                (ConstraintLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        // roomLayout is the root, so this clears the root's tag.
        this.roomLayout.setTag(null);
        setRootTag(root);
        // Requests a rebind; hasPendingBindings stays true until executeBindings runs.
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
