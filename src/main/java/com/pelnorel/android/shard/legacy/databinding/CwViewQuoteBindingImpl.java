/*
 * Fills the quote binding from a RelativeLayout root and five child views located by id. The
 * public constructor maps them into a six-slot array. The private constructor casts each slot into
 * the base class's parameter order, clears the root's tag, attaches the binding to the root and
 * requests a rebind. executeBindings sets no view values and only clears the dirty flag.
 */
package com.pelnorel.android.shard.legacy.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jp.ecstudio.chatworkandroid.R;

public class CwViewQuoteBindingImpl extends com.pelnorel.android.shard.legacy.databinding.CwViewQuoteBinding  {

    // view ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Indices 1 to 5 follow the order of these entries, not the constructor's parameter order.
        sViewsWithIds.put(R.id.quote_start, 1);
        sViewsWithIds.put(R.id.quote_meta_avatar, 2);
        sViewsWithIds.put(R.id.quote_meta_time, 3);
        sViewsWithIds.put(R.id.quote_container, 4);
        sViewsWithIds.put(R.id.quote_end, 5);
    }

    public CwViewQuoteBindingImpl(View root) {
        // Six slots: index 0 for the root and 1 to 5 for the ids above.
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }
    private CwViewQuoteBindingImpl(View root, Object[] bindings) {
        // Trace: the second view argument, quoteContainer, comes from bindings[4], the slot for
        // quote_container; quoteStart, the avatar and the time follow from 1, 2 and 3, and
        // quoteEnd from 5.
        super(null,
                root,
                (RelativeLayout) bindings[0],
                (LinearLayout) bindings[4],
                (View) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[3],
                (View) bindings[5]);
        this.mDirtyFlags = -1L;
        this.cwViewQuote.setTag(null);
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
