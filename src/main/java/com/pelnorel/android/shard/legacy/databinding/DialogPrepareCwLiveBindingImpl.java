/*
 * Binds a dialog layout whose root LinearLayout holds a progress indicator and a message view, and
 * sets no value on either. The constructor maps the layout into three slots, and invalidateAll
 * then marks the binding dirty and requests a rebind. executeBindings only clears the dirty flag,
 * so hasPendingBindings turns false after the first pass.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import jp.ecstudio.chatworkandroid.R;

public class DialogPrepareCwLiveBindingImpl extends DialogPrepareCwLiveBinding {

    /**
     * Maps the two view ids to slots 1 and 2 of the array mapBindings returns. Slot 0 is the root
     * LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.material_progress_bar, 1);
        sViewsWithIds.put(R.id.material_progress_message, 2);
    }

    public DialogPrepareCwLiveBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private DialogPrepareCwLiveBindingImpl(View root, Object[] bindings) {
        super(0, root, null);
        // the progress views are only type-checked, nothing is bound to them
        CircularProgressIndicator progressBar = (CircularProgressIndicator) bindings[1];
        TextView messageView = (TextView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so a pass only resets the flag that hasPendingBindings reads.
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and value, stores nothing and requests no rebind.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
