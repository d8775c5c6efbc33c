/*
 * Creates a received-request row binding from a row view: p() fills a seven-slot array through
 * sViewsWithIds, and the constructor passes slots 1 to 6 to the parent. e(), l() and n() maintain
 * only a single pending bit, since no data is bound.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

import jp.ecstudio.chatworkandroid.R;

public class ViewContactRequestReceivedListRowBindingImpl extends ViewContactRequestReceivedListRowBinding {

    /**
     * Maps view ids to slots 1 to 6. The accept button is slot 6 and reject is slot 5, the reverse
     * of their order in the parent's constructor parameters.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.contact_request_received_list_avatar, 1);
        sparseIntArray.put(R.id.contact_request_received_list_name, 2);
        sparseIntArray.put(R.id.contact_request_received_list_organization_name, 3);
        sparseIntArray.put(R.id.contact_request_received_list_message, 4);
        sparseIntArray.put(R.id.contact_request_received_list_request_reject, 5);
        sparseIntArray.put(R.id.contact_request_received_list_request_accept, 6);
    }

    public ViewContactRequestReceivedListRowBindingImpl(View view, DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, p(dataBindingComponent, view, 7, null, sViewsWithIds));
    }

    private ViewContactRequestReceivedListRowBindingImpl(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(dataBindingComponent, view, (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[3], (MaterialButton) bindings[6], (MaterialButton) bindings[5]);
        // The root ConstraintLayout in slot 0 is only untagged here and is kept in no field.
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        n();
    }

    /**
     * Clearing the bit is all e() does, and l() then returns false until n() sets bit 1 again.
     */
    @Override
    public final void e() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void n() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        s();
    }

    /**
     * Returns false because the row has no observed fields to report.
     */
    @Override
    public final boolean q(int i, int i2, Object obj) {
        return false;
    }
}
