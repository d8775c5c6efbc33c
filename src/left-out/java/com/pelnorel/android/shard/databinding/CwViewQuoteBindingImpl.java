/*
 * Binds the quote layout into CwViewQuoteBinding. mapBindings walks the root with six slots,
 * placing the RelativeLayout root at 0 and five views found by id at 1 to 5, and the private
 * constructor casts each slot to its field. A single dirty bit is set to 0x1 by n() at the end of
 * construction, tested by l() and cleared by e(); q() never sets it.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import jp.ecstudio.chatworkandroid.R;

public class CwViewQuoteBindingImpl extends CwViewQuoteBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot order differs from the superclass argument order: quote_start is slot 1 but is
        // passed last, and quote_container is slot 4 but is passed second. A new id needs a new
        // slot, a larger count in mapBindings and a matching cast.
        sViewsWithIds.put(R.id.quote_start, 1);
        sViewsWithIds.put(R.id.quote_meta_avatar, 2);
        sViewsWithIds.put(R.id.quote_meta_time, 3);
        sViewsWithIds.put(R.id.quote_container, 4);
        sViewsWithIds.put(R.id.quote_end, 5);
    }
    /**
     * Stays -1L until the constructor's n() sets it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public CwViewQuoteBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private CwViewQuoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.quoteRoot.setTag(null);
        root.setTag(R.id.dataBinding, this);
        n();
    }

    @Override
    public final void n() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        s();
    }

    @Override
    public final boolean l() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void e() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
