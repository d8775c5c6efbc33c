/*
 * Concrete footer binding with no variables or expressions. Construction maps the one root
 * TextView, and the dirty-flag methods only record that an initial bind is pending and clear that
 * record when bindings run.
 */
package com.pelnorel.android.shard.legacy.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public class ViewMultiAccountUserFooterBindingImpl extends ViewMultiAccountUserFooterBinding  {

    public ViewMultiAccountUserFooterBindingImpl(View root) {
        // One slot is enough because the footer TextView is itself the root, stored at slot 0.
        this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
    }
    private ViewMultiAccountUserFooterBindingImpl(View root, Object[] bindings) {
        super(null,
                root,
                (TextView) bindings[0]);
        // -1 marks every bit dirty until invalidateAll narrows the mask to its single bit, 0x1.
        this.dirtyFlags = -1L;
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind; after it, hasPendingBindings reports false
            // until the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
