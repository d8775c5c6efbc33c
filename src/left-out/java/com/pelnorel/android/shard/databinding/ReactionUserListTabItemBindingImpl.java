/*
 * Wraps a three-slot view tree: viewIds puts an ImageView at slot 1 and a TextView at slot 2,
 * which are passed up as icon and text, while slot 0 is a ConstraintLayout whose plain tag is
 * cleared. The constructor stores itself on view under R.id.dataBinding and calls n. n sets
 * dirtyFlags to 1 and calls s, e resets it, and l reports whether it is nonzero.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.ecstudio.chatworkandroid.R;

public class ReactionUserListTabItemBindingImpl extends ReactionUserListTabItemBinding  {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.timeline_reaction_icon, 1);
        viewIds.put(R.id.timeline_reaction_text, 2);
    }

    public long dirtyFlags = -1L;

    public ReactionUserListTabItemBindingImpl(View view, DataBindingComponent bindingComponent) {
    // 3 is the root slot plus the two mapped slots.
    this(bindingComponent, view, ViewDataBinding.p(bindingComponent, view, 3, null, viewIds));
    }
    private ReactionUserListTabItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Root comes first and component last, matching the parent constructor's order.
        super(view, (ImageView) bindings[1], (TextView) bindings[2], bindingComponent
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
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
