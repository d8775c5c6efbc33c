/*
 * Fills the raw-text warning binding from a ConstraintLayout root and a TextView found by id. The
 * public constructor maps two views. The private one hands the TextView to the base class, clears
 * the root's tag, links the binding to the root and requests a rebind; after that, executeBindings
 * only resets the dirty flag.
 */
package com.pelnorel.android.shard.legacy.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import jp.ecstudio.chatworkandroid.R;

public class CwViewRawTextWarningBindingImpl extends com.pelnorel.android.shard.legacy.databinding.CwViewRawTextWarningBinding  {

    // view ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // cw_warning_text_view lands at index 1, the slot the constructor casts to TextView; index
        // 0 is the root.
        sViewsWithIds.put(R.id.cw_warning_text_view, 1);
    }

    public CwViewRawTextWarningBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, sViewsWithIds));
    }
    private CwViewRawTextWarningBindingImpl(View root, Object[] bindings) {
        super(null,
                root,
                (TextView) bindings[1]);
        // The root has no field in the base class, so the next line clears its tag through the
        // cast bindings[0].
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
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
