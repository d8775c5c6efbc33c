/*
 * Wraps a two-slot view tree: slot 1, the only entry in viewIds, is cast to RecyclerView for the
 * superclass, and slot 0 is a ConstraintLayout whose plain tag is cleared. The constructor then
 * stores itself on view under R.id.dataBinding and calls n, which sets dirtyFlags to 1 and calls
 * s. e resets the flag to 0 and l tests it, both under the instance lock.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.ecstudio.chatworkandroid.R;

public class ReactionUserListBindingImpl extends ReactionUserListBinding  {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.reaction_user_list, 1);
    }

    public long dirtyFlags = -1L;

    public ReactionUserListBindingImpl(View view, DataBindingComponent bindingComponent) {
    // Length 2 covers root slot 0 and the single mapped slot 1.
    this(bindingComponent, view, ViewDataBinding.p(bindingComponent, view, 2, null, viewIds));
    }
    private ReactionUserListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (RecyclerView) bindings[1]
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
