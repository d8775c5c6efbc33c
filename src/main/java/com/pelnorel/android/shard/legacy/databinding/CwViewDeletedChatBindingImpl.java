/*
 * Fills the deleted-chat binding from a LinearLayout root and one TextView located by id. The
 * public constructor maps both views into a two-slot array. The private one passes the TextView to
 * the base class, clears the root's tag, attaches the binding to the root and requests a rebind.
 * executeBindings binds nothing and just clears the dirty flag.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import jp.ecstudio.chatworkandroid.R;

public class CwViewDeletedChatBindingImpl extends com.pelnorel.android.shard.legacy.databinding.CwViewDeletedChatBinding  {

    // view ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // deleted_chat_message takes index 1 and index 0 stays reserved for the root, so the array
        // needs two slots.
        sViewsWithIds.put(R.id.deleted_chat_message, 1);
    }

    public CwViewDeletedChatBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, sViewsWithIds));
    }
    private CwViewDeletedChatBindingImpl(View root, Object[] bindings) {
        super(null,
                root,
                (TextView) bindings[1]);
        // The -1 is replaced by 1 in invalidateAll below; the base class keeps no field for the
        // root, so the next line clears its tag through the cast bindings[0].
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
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
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

}
