/*
 * Binds the media picker layout, which has no expressions. mapBindings fills seven slots; the
 * group, grid view and toolbar go to the base constructor, while the app bar, empty image and
 * empty text are only cast. invalidateAll() sets the dirty flag to 1 and requests a rebind.
 * executeBindings() clears the flag, and hasPendingBindings() is true while it is nonzero.
 */
package com.pelnorel.android.shard.legacy.databinding;

import com.google.android.material.appbar.AppBarLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;

import jp.ecstudio.chatworkandroid.R;

public class ActivityMediaPickerBindingImpl extends ActivityMediaPickerBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Each id lands in the slot given here. Slot 0 is the root ConstraintLayout, whose tag the
        // constructor clears.
        sViewsWithIds.put(R.id.picker_app_bar, 1);
        sViewsWithIds.put(R.id.picker_toolbar, 2);
        sViewsWithIds.put(R.id.picker_grid_view, 3);
        sViewsWithIds.put(R.id.picker_empty_layout, 4);
        sViewsWithIds.put(R.id.picker_empty_image, 5);
        sViewsWithIds.put(R.id.picker_empty_text, 6);
    }

    public ActivityMediaPickerBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
    }
    private ActivityMediaPickerBindingImpl(View root, Object[] bindings) {
        super(null,
                root,
                (Group) bindings[4],
                (GridView) bindings[3],
                (Toolbar) bindings[2]);
        AppBarLayout appBar = (AppBarLayout) bindings[1];
        ImageView imageView = (ImageView) bindings[5];
        TextView textView = (TextView) bindings[6];
        // Overwritten to 1 by invalidateAll() before the constructor returns.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding as the root view's tag for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // This check and the reset in executeBindings() share one lock.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so any id is accepted and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever requests a rebind here.
        return false;
    }
}
