/*
 * Concrete binding for a row with name, id, status and summary texts and a Switch. The constructor
 * casts these from the slot array of ViewDataBinding.p but keeps only the root, whose plain tag it
 * clears before tagging the view with this binding. Dirty state is one flag: n() sets it to 1
 * before s(), e() clears it, and l() reports it. q() returns false because no field is observed.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.ecstudio.chatworkandroid.R;

public class PelnorelWildWestItemBindingImpl extends PelnorelWildWestItemBinding {

    /**
     * The ids map to slots 1 to 5, matching the casts in the private constructor. For example,
     * feature_available maps to slot 5, which is cast to Switch.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.feature_name, 1);
        sViewsWithIds.put(R.id.feature_id, 2);
        sViewsWithIds.put(R.id.feature_status, 3);
        sViewsWithIds.put(R.id.feature_summary, 4);
        sViewsWithIds.put(R.id.feature_available, 5);
    }

    public PelnorelWildWestItemBindingImpl(View view, DataBindingComponent component) {
        // 6 is one past the highest slot read, 5.
        this(view, component, ViewDataBinding.p(component, view, 6, null, sViewsWithIds));
    }

    private PelnorelWildWestItemBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view, (ConstraintLayout) bindings[0]);
        Switch availableSwitch = (Switch) bindings[5];
        TextView idText = (TextView) bindings[2];
        TextView nameText = (TextView) bindings[1];
        TextView statusText = (TextView) bindings[3];
        TextView summaryText = (TextView) bindings[4];
        this.root.setTag(null);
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
