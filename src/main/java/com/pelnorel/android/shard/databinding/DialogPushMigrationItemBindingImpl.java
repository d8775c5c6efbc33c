/*
 * Concrete binding for one push migration row: mapBindings gathers four slots, the
 * ConstraintLayout at 0, the radio button at 1, the device name at 2 and the last-use text at 3.
 * The constructor hands them to the base in its parameter order, then tags the root and
 * invalidates. Afterwards it tracks only a single dirty bit.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.ecstudio.chatworkandroid.R;

public class DialogPushMigrationItemBindingImpl extends DialogPushMigrationItemBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.push_migration_item_radio_button, 1);
        sViewsWithIds.put(R.id.push_migration_item_device_name, 2);
        sViewsWithIds.put(R.id.push_migration_item_last_use_of_date, 3);
    }

    public DialogPushMigrationItemBindingImpl(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }
    private DialogPushMigrationItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the base constructor's order (slots 2, 3, 1, 0), not slot order;
        // swapping the two TextView slots would assign each view to the other same-typed field
        // without any cast error.
        super(bindingComponent, view
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (RadioButton) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        // Clearing the plain tag does not touch the binding that setRootTag stores on the next
        // line, which uses a separate key.
        this.root.setTag(null);
        setRootTag(view);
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
