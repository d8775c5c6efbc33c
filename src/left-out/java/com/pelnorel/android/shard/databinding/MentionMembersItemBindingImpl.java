/*
 * Wraps a six-view tree. The public constructor passes the root view and viewIds to p, and the
 * private constructor casts the returned array entries by index and hands them to the superclass.
 * One long, dirtyFlags, guarded by the instance lock, is the only state: n sets it to 1 and then
 * calls s, e clears it to 0, and l reports whether it is nonzero.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.ecstudio.chatworkandroid.R;

public class MentionMembersItemBindingImpl extends MentionMembersItemBinding  {

    /**
     * Maps each child view ID to its slot in the array that p returns. Slot 0, cast to
     * ConstraintLayout below, is not in this map.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.mention_members_avatar, 1);
        viewIds.put(R.id.mention_members_name, 2);
        viewIds.put(R.id.mention_members_organization_and_department_name, 3);
        viewIds.put(R.id.mention_members_checkbox, 4);
        viewIds.put(R.id.mention_members_outside_icon, 5);
    }

    /**
     * Starts at -1 (every bit set), but the constructor's call to n overwrites it with 1 before
     * the constructor returns.
     */
    public long dirtyFlags = -1L;

    public MentionMembersItemBindingImpl(View view, DataBindingComponent bindingComponent) {
    // The length 6 is slot 0 plus the five slots 1 to 5 named in viewIds.
    this(bindingComponent, view, ViewDataBinding.p(bindingComponent, view, 6, null, viewIds));
    }
    private MentionMembersItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ImageView) bindings[1],
            (CheckBox) bindings[4], (TextView) bindings[2], (TextView) bindings[3],
            (ImageView) bindings[5], (ConstraintLayout) bindings[0]
        );
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        n();
    }

    @Override
    public final void e() {
        synchronized (this) {
        this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    @Override
    public final void n() {
    synchronized (this) {
            this.dirtyFlags = 1L;
        }
    s();
    }

    @Override
    public final boolean q(int variableId, int dataBindingVariable, Object value) {
        return false;
    }
}
