/*
 * Binds a layout whose root view is a CwAdView and which maps no other views. The public
 * constructor collects the root into a one-slot array. The private one stores it as adView, clears
 * its tag, links this binding to the root and requests a rebind. executeBindings sets no view
 * values; it only clears the dirty flag that invalidateAll raised.
 */
package com.pelnorel.android.shard.legacy.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.pelnorel.android.shard.view.CwAdView;

public class CwViewAdUnitBindingImpl extends com.pelnorel.android.shard.legacy.databinding.CwViewAdUnitBinding  {

    
    /**
     * Holds 1 after invalidateAll and 0 after executeBindings, and is read and written only while
     * holding this object's monitor.
     */
    public long mDirtyFlags;

    public CwViewAdUnitBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
    }
    private CwViewAdUnitBindingImpl(View root, Object[] bindings) {
        super(null,
                root,
                (CwAdView) bindings[0]);
        this.mDirtyFlags = -1L;
        this.adView.setTag(null);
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
