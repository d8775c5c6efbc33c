/*
 * Binds the map screen layout, which has no expressions. mapBindings fills seven slots; five go to
 * the base constructor in its parameter order, and the app bar is only cast. invalidateAll() sets
 * the dirty flag to 1 and requests a rebind. executeBindings() only clears the flag, and
 * hasPendingBindings() reports any nonzero value.
 */
package com.pelnorel.android.shard.legacy.databinding;

import com.google.android.material.appbar.AppBarLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import jp.ecstudio.chatworkandroid.R;

public class ActivityMapsBindingImpl extends ActivityMapsBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Slots 1 to 6 follow this table; slot 0 is the root ConstraintLayout.
        sViewsWithIds.put(R.id.map_toolbar_wrapper, 1);
        sViewsWithIds.put(R.id.map_toolbar, 2);
        sViewsWithIds.put(R.id.map_fab, 3);
        sViewsWithIds.put(R.id.map_set_location_layout, 4);
        sViewsWithIds.put(R.id.map_address, 5);
        sViewsWithIds.put(R.id.map_set_location, 6);
    }

    public ActivityMapsBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
    }
    private ActivityMapsBindingImpl(View root, Object[] bindings) {
        // Slot 5 holds the address text and slot 6 the set-location text. Both are TextView, so
        // only this argument order decides which field gets which view.
        super(null,
                root,
                (TextView) bindings[5],
                (FloatingActionButton) bindings[3],
                (TextView) bindings[6],
                (View) bindings[4],
                (Toolbar) bindings[2]);
        AppBarLayout appBar = (AppBarLayout) bindings[1];
        // Replaced by invalidateAll() at the end of the constructor.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Saves this binding as the root view's tag so it can be found from the view.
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
        // Accepts every variable id and ignores the value, since the layout declares none.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change returns false and requests no rebind.
        return false;
    }
}
