/*
 * Binds a layout that consists of a single TimePicker and binds no data into it. The constructor
 * maps one slot, clears the picker's binding tag and calls invalidateAll, whose pass only clears
 * the dirty flag.
 */
package com.pelnorel.android.shard.legacy.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TimePicker;

public class DialogTimePickerBindingImpl extends DialogTimePickerBinding  {

    public long mDirtyFlags;

    public DialogTimePickerBindingImpl(View root) {
        // One slot and no id table, so the TimePicker root at slot 0 is found by its binding tag.
        this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
    }
    private DialogTimePickerBindingImpl(View root, Object[] bindings) {
        super(null,
                root,
                (TimePicker) bindings[0]);
        // Set after the superclass constructor returns. invalidateAll below narrows it to 1.
        this.mDirtyFlags = -1L;
        this.timePicker.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }
}
