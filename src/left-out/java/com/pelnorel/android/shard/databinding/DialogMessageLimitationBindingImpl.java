/*
 * Finds the message limitation dialog's views through a five-slot bindings array and passes the
 * two buttons on to DialogMessageLimitationBinding. Nothing in the layout is data-bound, so the
 * dirty flag only tracks whether the first bind has run.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import com.yalantis.ucrop.R;

public class DialogMessageLimitationBindingImpl extends DialogMessageLimitationBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.title resolves through the imported com.yalantis.ucrop.R class, while the other ids
        // are written out in full with the app's R class.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.description, 2);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.see_detail, 3);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.see_timeline, 4);
    }

    public DialogMessageLimitationBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private DialogMessageLimitationBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // Only slots 3 and 4 reach the superclass; the views at slots 1 and 2 are found but not
        // stored.
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under the app's dataBinding id so it can be looked
        // up from the view.
        root.setTag(jp.ecstudio.chatworkandroid.R.id.dataBinding, this);
        invalidateAll();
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
    public final boolean q(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
