/*
 * Builds the message limitation binding from an inflated root by id. mapBindings gathers the root
 * in slot 0 and four id-mapped views in slots 1 to 4, and the private constructor passes the
 * buttons in slots 3 and 4 to the base class. The dirty flag holds only bit 0x1 from
 * invalidateAll, and executeBindings clears it without setting any view.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.ecstudio.chatworkandroid.R;

public class DialogMessageLimitationBindingImpl extends DialogMessageLimitationBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.description, 2);
        sViewsWithIds.put(R.id.see_detail, 3);
        sViewsWithIds.put(R.id.see_timeline, 4);
    }

    public DialogMessageLimitationBindingImpl(View root) {
        // 5 is the root slot plus four ids.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    // Receives the views found under root, indexed as in sViewsWithIds
    private DialogMessageLimitationBindingImpl(View root, Object[] bindings) {
        // seeDetail is slot 3 and seeTimeline slot 4. Both are MaterialButton, so swapping the
        // indexes would still compile and run.
        super(null, root
            , (MaterialButton) bindings[3]
            , (MaterialButton) bindings[4]
            );
        TextView description = (TextView) bindings[2];
        TextView title = (TextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, Object variable) {
        // Nothing is stored or marked dirty, and true comes back for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
