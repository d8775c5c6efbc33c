/*
 * Binds the maintenance layout, which holds no expressions. mapBindings gathers nine slots; the
 * root and two of the id views go to the base class, and the rest are only cast. The dirty flags
 * are the whole state: invalidateAll() sets them to 1 and requests a rebind, executeBindings()
 * clears them, and hasPendingBindings() reports whether they are nonzero.
 */
package com.pelnorel.android.shard.legacy.databinding;

import com.google.android.material.appbar.AppBarLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import jp.ecstudio.chatworkandroid.R;

public class ActivityMaintenanceBindingImpl extends ActivityMaintenanceBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // The ids map to slots 1 to 8 and slot 0 is the root, so mapBindings is called with nine
        // slots and no include table.
        sViewsWithIds.put(R.id.maintenance_app_bar_layout, 1);
        sViewsWithIds.put(R.id.maintenance_toolbar, 2);
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.maintenance_space, 4);
        sViewsWithIds.put(R.id.maintenance_title, 5);
        sViewsWithIds.put(R.id.maintenance_detail_title, 6);
        sViewsWithIds.put(R.id.maintenance_detail_button, 7);
        sViewsWithIds.put(R.id.maintenance_detail, 8);
    }

    public ActivityMaintenanceBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, sViewsWithIds));
    }
    private ActivityMaintenanceBindingImpl(View root, Object[] bindings) {
        super(null,
                root,
                (ConstraintLayout) bindings[0],
                (MaterialButton) bindings[7],
                (Toolbar) bindings[2]);
        ImageView imageView = (ImageView) bindings[3];
        AppBarLayout appBar = (AppBarLayout) bindings[1];
        TextView textAt8 = (TextView) bindings[8];
        TextView textAt6 = (TextView) bindings[6];
        Space space = (Space) bindings[4];
        TextView textAt5 = (TextView) bindings[5];
        this.mDirtyFlags = -1L;
        // Clears the tag the layout used to mark the root for mapBindings.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the flags at 1, so a rebind is pending as soon as construction ends.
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
        // The flags are read under the same lock that executeBindings() and invalidateAll() use,
        // so this check sees their latest write.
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
        // This layout has no variables. Any id is accepted, the value is ignored and true is
        // returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were reserved, so no change can mark this binding dirty.
        return false;
    }
}
