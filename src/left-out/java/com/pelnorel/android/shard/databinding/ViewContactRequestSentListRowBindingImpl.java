/*
 * Builds a sent-request row binding: p() fills a six-slot array from sViewsWithIds, and the
 * constructor passes four of the slots to the parent. The remaining methods keep only a single
 * pending bit, since e() binds nothing.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

import jp.ecstudio.chatworkandroid.R;

public class ViewContactRequestSentListRowBindingImpl extends ViewContactRequestSentListRowBinding {

    /**
     * Slot 2 holds the layout around the name and organization views, and the parent keeps slots
     * 1, 3, 4 and 5.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.contact_request_sent_list_avatar, 1);
        sparseIntArray.put(R.id.contact_request_sent_list_name_and_organization, 2);
        sparseIntArray.put(R.id.contact_request_sent_list_name, 3);
        sparseIntArray.put(R.id.contact_request_sent_list_organization_name, 4);
        sparseIntArray.put(R.id.contact_request_sent_list_request_cancel, 5);
    }

    public ViewContactRequestSentListRowBindingImpl(View view, DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, p(dataBindingComponent, view, 6, null, sViewsWithIds));
    }

    private ViewContactRequestSentListRowBindingImpl(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(dataBindingComponent, view, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[4], (MaterialButton) bindings[5]);
        LinearLayout nameAndOrganizationLayout = (LinearLayout) bindings[2];
        // The root LinearLayout in slot 0 is untagged here but is not stored in any field.
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        n();
    }

    /**
     * Only clears the pending bit, and l() is false afterwards until n() sets bit 1 again.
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
     * Returns false because the row observes nothing.
     */
    @Override
    public final boolean q(int i, int i2, Object obj) {
        return false;
    }
}
