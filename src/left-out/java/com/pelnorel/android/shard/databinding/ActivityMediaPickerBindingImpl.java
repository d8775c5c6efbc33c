/*
 * Fills the media picker binding from the inflated layout. The id table gives each view a slot,
 * mapBindings fills a 7-slot array, and the constructor passes the empty group, the grid and the
 * toolbar up. With no variables, invalidateAll just marks bit 0x1 and requests a rebind, and
 * executeBindings clears that bit.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.ecstudio.chatworkandroid.R;

public class ActivityMediaPickerBindingImpl extends ActivityMediaPickerBinding  {

    /**
     * Slots 1, 5 and 6 (the app bar, empty image and empty text) are found but not kept as fields.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.picker_app_bar, 1);
        sViewsWithIds.put(R.id.picker_toolbar, 2);
        sViewsWithIds.put(R.id.picker_grid_view, 3);
        sViewsWithIds.put(R.id.picker_empty_layout, 4);
        sViewsWithIds.put(R.id.picker_empty_image, 5);
        sViewsWithIds.put(R.id.picker_empty_text, 6);
    }
    public long mDirtyFlags = -1L;

    public ActivityMediaPickerBindingImpl(View view, DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 7, null, sViewsWithIds));
    }
    private ActivityMediaPickerBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        // Slot 4 is cast to Group, so the view with that id in the layout must be a Group.
        super(component, view
            , (Group) bindings[4]
            , (GridView) bindings[3]
            , (Toolbar) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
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
            // Pending stays true from construction until the first executeBindings, because
            // mDirtyFlags starts at -1 and invalidateAll then sets 0x1.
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
            mDirtyFlags = 0;
        }
    }
}
