/*
 * Binds the maintenance screen's layout to a binding object. A static table gives each view id its
 * slot in the bindings array. The public constructor collects the views into those slots and hands
 * the root layout, a button and the toolbar to the superclass. Nothing is observed, so dirty state
 * is a single bit: invalidateAll sets it and executeBindings clears it without touching any view.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.ecstudio.chatworkandroid.R;

public class ActivityMaintenanceBindingImpl extends ActivityMaintenanceBinding  {

    /**
     * Maps each layout view id to its slot in the bindings array. Slot 0 is the root, so the ids
     * take slots 1 to 8 and mapBindings is asked for 9 slots.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.maintenance_app_bar_layout, 1);
        sViewsWithIds.put(R.id.maintenance_toolbar, 2);
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.maintenance_space, 4);
        sViewsWithIds.put(R.id.maintenance_title, 5);
        sViewsWithIds.put(R.id.maintenance_detail_title, 6);
        sViewsWithIds.put(R.id.maintenance_detail_button, 7);
        sViewsWithIds.put(R.id.maintenance_detail, 8);
    }
    public long mDirtyFlags = -1L;

    public ActivityMaintenanceBindingImpl(View view, DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 9, null, sViewsWithIds));
    }
    private ActivityMaintenanceBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view
            , (ConstraintLayout) bindings[0]
            , (MaterialButton) bindings[7]
            , (Toolbar) bindings[2]
            );
        // Clears the tag mapBindings used to find the root, then tags the view with this binding
        // so the binding can be looked up from the view.
        rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses. hasPendingBindings reports true until
                // executeBindings resets the flags to 0.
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
        // There are no observed fields, so no change is ever accepted.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
