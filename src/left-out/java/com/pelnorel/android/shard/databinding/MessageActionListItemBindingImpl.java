/*
 * Concrete binding for a one-view tree: p is given a length of 1 and no ID map, and slot 0 of its
 * result, cast to TextView, becomes text. The constructor clears that view's plain tag, stores
 * itself on view under R.id.dataBinding, then calls n, which sets dirtyFlags to 1 and calls s. e
 * resets the flag to 0, and l reports whether it is nonzero, both under the instance lock.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.ecstudio.chatworkandroid.R;

public class MessageActionListItemBindingImpl extends MessageActionListItemBinding  {

    public long dirtyFlags = -1L;

    public MessageActionListItemBindingImpl(View view, DataBindingComponent bindingComponent) {
    this(bindingComponent, view, ViewDataBinding.p(bindingComponent, view, 1, null, null));
    }
    private MessageActionListItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[0]
        );
        this.text.setTag(null);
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
