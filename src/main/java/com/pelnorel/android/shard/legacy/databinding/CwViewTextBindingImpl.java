/*
 * Fills the text binding when its root PelnorelTextView is the one mapped view. The private
 * constructor keeps the root as textView, clears its tag, links the binding to the root and
 * requests a rebind through invalidateAll. executeBindings only clears the dirty flag and sets no
 * text.
 */
package com.pelnorel.android.shard.legacy.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.pelnorel.android.shard.syntax.widget.PelnorelTextView;

public class CwViewTextBindingImpl extends com.pelnorel.android.shard.legacy.databinding.CwViewTextBinding  {

    
    public long mDirtyFlags;

    public CwViewTextBindingImpl(View root) {
        // Without an id map, the single slot receives the root at index 0.
        this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
    }
    private CwViewTextBindingImpl(View root, Object[] bindings) {
        super(null,
                root,
                (PelnorelTextView) bindings[0]);
        this.mDirtyFlags = -1L;
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and keeps no value.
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
