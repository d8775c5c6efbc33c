/*
 * Concrete binding for the grid dialog layout: the constructor takes the GridView from slot 1 and
 * a LinearLayout from slot 0, registers itself on the root view and marks itself dirty. With no
 * variables or observed fields, executing bindings only clears the dirty flag.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.ecstudio.chatworkandroid.R;

public class DialogPresetDialogBindingImpl extends DialogPresetDialogBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.grid, 1);
    }

    public DialogPresetDialogBindingImpl(View view, DataBindingComponent bindingComponent) {
        // The count 2 covers slots 0 and 1, the highest slot in sViewsWithIds being 1.
        this(bindingComponent, view, ViewDataBinding.p(bindingComponent, view, 2, null, sViewsWithIds));
    }
    private DialogPresetDialogBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view
            , (GridView) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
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
        // No observable fields are tracked, so every reported change is declined with false.
        return false;
    }

    @Override
    public final void e() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
