/*
 * Binds a footer layout whose root view is itself the footer text: the constructor maps one view,
 * resets its tag, registers the binding on the root and schedules a first bind. With no variables
 * and no observed fields, a bind only clears the dirty flag.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import jp.ecstudio.chatworkandroid.R;

public class ViewMultiAccountUserFooterBindingImpl extends ViewMultiAccountUserFooterBinding {

    public ViewMultiAccountUserFooterBindingImpl(View root, DataBindingComponent bindingComponent) {
        // A one-slot array with no includes or id map, so slot 0 is the root, cast straight to
        // TextView.
        super(bindingComponent, root
            , (TextView) mapBindings(bindingComponent, root, 1, null, null)[0]
            );
        this.footerText.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and returns true for any variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
