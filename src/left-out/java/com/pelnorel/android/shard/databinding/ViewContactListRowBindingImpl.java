/*
 * Builds a contact-row binding from a row view: p() fills a five-slot array using sViewsWithIds,
 * and the constructor hands the slots to the parent's fields. The dirty-flag methods track only a
 * single pending bit, since e() binds no data.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import jp.ecstudio.chatworkandroid.R;

public class ViewContactListRowBindingImpl extends ViewContactListRowBinding {

    /**
     * Maps each view id to its array slot, and slot 0 is the root, which needs no entry here.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        SparseIntArray sparseIntArray = sViewsWithIds;
        sparseIntArray.put(R.id.contact_list_avatar, 1);
        sparseIntArray.put(R.id.contact_list_name, 2);
        sparseIntArray.put(R.id.contact_list_organization_and_department_name, 3);
        sparseIntArray.put(R.id.contact_list_outside_icon, 4);
    }

    public ViewContactListRowBindingImpl(View view, DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, p(dataBindingComponent, view, 5, null, sViewsWithIds));
    }

    private ViewContactListRowBindingImpl(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        // Slot 4 (the outside icon) goes in the second argument to match the parent's parameter
        // order, not the slot order.
        super(view, (ImageView) bindings[1], (ImageView) bindings[4], (TextView) bindings[2], (TextView) bindings[3], (ConstraintLayout) bindings[0], dataBindingComponent);
        rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        n();
    }

    /**
     * Clears the pending bit without touching any view, so l() is false afterwards until n() sets
     * bit 1 again.
     */
    @Override
    public final void e() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void n() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        s();
    }

    /**
     * Returns false because the row has no observed fields.
     */
    @Override
    public final boolean q(int i, int i2, Object object) {
        return false;
    }
}
