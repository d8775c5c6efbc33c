/*
 * Fills a contact search row binding. Six id-bearing views and the root are mapped into seven
 * slots, four of them are passed up as typed fields, and a single rebind is scheduled. With no
 * expressions, the dirty-flag methods just set, clear and test bit 1.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.ecstudio.chatworkandroid.R;

public class FragmentContactSearchRowBindingImpl extends FragmentContactSearchRowBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_contact_avatar, 1);
        sViewsWithIds.put(R.id.list_name_and_organization_and_department, 2);
        sViewsWithIds.put(R.id.list_contact_name, 3);
        sViewsWithIds.put(R.id.list_organization_and_department_name, 4);
        sViewsWithIds.put(R.id.request_add, 5);
        sViewsWithIds.put(R.id.list_outside_icon, 6);
    }

    public long mDirtyFlags;

    public FragmentContactSearchRowBindingImpl(View root) {
        // Seven slots: the root in 0 and the ids in 1 to 6.
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
    }

    private FragmentContactSearchRowBindingImpl(View root, Object[] bindings) {
        // Passes slots 1, 3, 4 and 5; slots 2 and 6 are cast below but not stored.
        super(null, root, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[4], (MaterialButton) bindings[5]);
        // All bits stay set until invalidateAll replaces them with 1.
        this.mDirtyFlags = -1L;
        // These views have no field of their own; the casts still check their view types
        LinearLayout nameAndOrganizationLayout = (LinearLayout) bindings[2];
        ImageView outsideIcon = (ImageView) bindings[6];
        ((RelativeLayout) bindings[0]).setTag(null);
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
            return this.mDirtyFlags != 0;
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered here, so nothing is handled.
        return false;
    }
}
