/*
 * Fills the map screen's binding. The static id table places each view in a slot of a 7-entry
 * array built from the inflated root, and the constructor passes slots 5, 3, 6, 4 and 2 up as the
 * fields. Nothing is observed, so binding only flips one dirty bit: invalidateAll sets it and
 * executeBindings clears it.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import jp.ecstudio.chatworkandroid.R;

public class ActivityMapsBindingImpl extends ActivityMapsBinding  {

    /**
     * The ids take slots 1 to 6 after the root at 0. The toolbar wrapper at slot 1 is looked up
     * but kept in no field.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.map_toolbar_wrapper, 1);
        sViewsWithIds.put(R.id.map_toolbar, 2);
        sViewsWithIds.put(R.id.map_fab, 3);
        sViewsWithIds.put(R.id.map_set_location_layout, 4);
        sViewsWithIds.put(R.id.map_address, 5);
        sViewsWithIds.put(R.id.map_set_location, 6);
    }
    public long mDirtyFlags = -1L;

    public ActivityMapsBindingImpl(View view, DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 7, null, sViewsWithIds));
    }
    private ActivityMapsBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view
            , (TextView) bindings[5]
            , (FloatingActionButton) bindings[3]
            , (TextView) bindings[6]
            , (View) bindings[4]
            , (Toolbar) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // After the root's own tag is cleared, registers this binding on the root view so it can
        // be fetched back from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Before this runs, mDirtyFlags is -1, so hasPendingBindings is already true
                // during construction.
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
            // Only clears the flag: with no variables there is no view to update, so a rebind
            // requested by invalidateAll ends here.
            mDirtyFlags = 0;
        }
    }
}
