/*
 * Fills the task-meta binding from a LinearLayout root plus a flexbox and a TextView located by
 * id. The public constructor maps three views. The private one casts them into the base order of
 * limit label, flexbox and root, clears the root's tag, attaches the binding to the root and
 * requests a rebind. executeBindings only resets the dirty flag.
 */
package com.pelnorel.android.shard.legacy.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;

import jp.ecstudio.chatworkandroid.R;

public class CwViewTaskMetaBindingImpl extends com.pelnorel.android.shard.legacy.databinding.CwViewTaskMetaBinding  {

    // view ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // The assignees flexbox (index 1) and the limit label (index 2) are found by id.
        sViewsWithIds.put(R.id.cw_task_meta_assignees, 1);
        sViewsWithIds.put(R.id.cw_tasK_meta_limit_label, 2);
    }

    public CwViewTaskMetaBindingImpl(View root) {
        // Three slots: the root plus the two ids above.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }
    private CwViewTaskMetaBindingImpl(View root, Object[] bindings) {
        // Trace: the limit label comes from bindings[2], the flexbox from bindings[1] and the root
        // layout from bindings[0], the reverse of their indices.
        super(null,
                root,
                (TextView) bindings[2],
                (FlexboxLayout) bindings[1],
                (LinearLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        // cwViewTaskMeta is the root, so this clears the root's tag.
        this.cwViewTaskMeta.setTag(null);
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
