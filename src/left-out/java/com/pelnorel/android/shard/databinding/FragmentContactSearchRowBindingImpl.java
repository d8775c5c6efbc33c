/*
 * Binds a contact search result row that has no variables. The constructor maps seven slots (the
 * root plus six id-matched views) and gives four of them to the base class. It then stores itself
 * on the root and calls n(), which sets bit 0x1. e() only clears the flags and q() always returns
 * false, so nothing here writes to the views after construction.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.ecstudio.chatworkandroid.R;

public class FragmentContactSearchRowBindingImpl extends FragmentContactSearchRowBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 6 come from these ids in order. Slot 0 is the root RelativeLayout, which
        // gives the count of 7 passed to mapBindings. Slot 2 is the name-and-organization
        // LinearLayout and slot 6 is the outside icon.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_contact_avatar, 1);
        sViewsWithIds.put(R.id.list_name_and_organization_and_department, 2);
        sViewsWithIds.put(R.id.list_contact_name, 3);
        sViewsWithIds.put(R.id.list_organization_and_department_name, 4);
        sViewsWithIds.put(R.id.request_add, 5);
        sViewsWithIds.put(R.id.list_outside_icon, 6);
    }

    public FragmentContactSearchRowBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentContactSearchRowBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot order differs from field order: the avatar is slot 1, the name slot 3, the
        // organization slot 4 and the button slot 5.
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (MaterialButton) bindings[5]
            );
        LinearLayout nameAndOrganizationLayout = (LinearLayout) bindings[2];
        ImageView outsideIcon = (ImageView) bindings[6];
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        n();
    }

    @Override
    public final void e() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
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
    public final void n() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        s();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object variable) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
