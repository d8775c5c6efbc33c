/*
 * Concrete binding for a block with a title, a description and an invite button. The constructor
 * reads them from the slot array returned by ViewDataBinding.p and passes only the button (slot 3)
 * to the superclass. It then clears the root LinearLayout's plain tag and tags the view with this
 * binding. With nothing observed, n() sets one dirty flag to 1 and calls s(), e() clears the flag,
 * l() reports it, and q() returns false.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.ecstudio.chatworkandroid.R;

public class AddMembersDifferentWayBindingImpl extends AddMembersDifferentWayBinding {

    /**
     * Slots 1, 2 and 3 hold the title, the description and the invite button, and the private
     * constructor casts them in that order.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.add_members_different_way_title, 1);
        sViewsWithIds.put(R.id.add_members_different_way_description, 2);
        sViewsWithIds.put(R.id.add_members_different_way_invite_button, 3);
    }

    public AddMembersDifferentWayBindingImpl(View view, DataBindingComponent component) {
        // 4 covers slots 0 to 3, with slot 0 being the root LinearLayout.
        this(view, component, ViewDataBinding.p(component, view, 4, null, sViewsWithIds));
    }

    private AddMembersDifferentWayBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        super(view, (MaterialButton) bindings[3], component);
        TextView descriptionText = (TextView) bindings[2];
        TextView titleText = (TextView) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        n();
    }

    @Override
    public final void e() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void n() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        s();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
