/*
 * Binds the raw-text warning layout in two slots: the ConstraintLayout root at 0, and at 1 the
 * warning TextView located by cw_warning_text_view. Only the TextView becomes a field; the root is
 * cast just to clear its tag. n() sets the dirty flag to 0x1 and calls s(), l() reports whether
 * the flag is nonzero, e() zeroes it, and q() leaves it untouched.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import jp.ecstudio.chatworkandroid.R;

public class CwViewRawTextWarningBindingImpl extends CwViewRawTextWarningBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Must agree with bindings[1] in the private constructor.
        sViewsWithIds.put(R.id.cw_warning_text_view, 1);
    }
    public long mDirtyFlags = -1L;

    public CwViewRawTextWarningBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private CwViewRawTextWarningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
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
        // Held under the lock, so a concurrent l() sees either the old flag or 0.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
