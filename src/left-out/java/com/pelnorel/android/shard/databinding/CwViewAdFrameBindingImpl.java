/*
 * Binds an ad frame layout and tracks one dirty bit. The root ConstraintLayout sits in slot 0, and
 * the loading text and ad area are found by id in slots 1 and 2. The constructor maps three slots,
 * casts them into the superclass fields, tags the root with this binding and calls n(), which sets
 * mDirtyFlags to 0x1 and calls s(). e() clears the flag, and q() always returns false.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import jp.ecstudio.chatworkandroid.R;

public class CwViewAdFrameBindingImpl extends CwViewAdFrameBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must match the casts in the private constructor: ad_loading maps to
        // the TextView at 1 and ad_area to the FrameLayout at 2.
        sViewsWithIds.put(R.id.ad_loading, 1);
        sViewsWithIds.put(R.id.ad_area, 2);
    }
    /**
     * Stays -1L until the constructor's n() sets it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public CwViewAdFrameBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private CwViewAdFrameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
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
