/*
 * Wraps a four-slot view tree: slot 0 is a ConstraintLayout root, slot 1 is the Flow passed up as
 * flow, and slots 2 and 3 are an image and a text view held only as locals. After clearing the
 * root layout's plain tag and storing itself on view under R.id.dataBinding, the constructor calls
 * n, which sets dirtyFlags to 1 and calls s. e clears the flag and l tests it, both under the
 * instance lock.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.ecstudio.chatworkandroid.R;

public class MyProfileHeaderBindingImpl extends MyProfileHeaderBinding  {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.my_profile_my_chat, 1);
        viewIds.put(R.id.my_chat_icon, 2);
        viewIds.put(R.id.my_chat_text, 3);
    }

    public long dirtyFlags = -1L;

    public MyProfileHeaderBindingImpl(View view, DataBindingComponent bindingComponent) {
    // Length 4 is slot 0 plus the three slots named in viewIds.
    this(bindingComponent, view, ViewDataBinding.p(bindingComponent, view, 4, null, viewIds));
    }
    private MyProfileHeaderBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Argument order follows MyProfileHeaderBinding's constructor: root view, flow, then
        // component.
        super(view, (Flow) bindings[1], bindingComponent
        );
        // Views without a field of their own are still type-checked
        ImageView myChatIcon = (ImageView) bindings[2];
        TextView myChatText = (TextView) bindings[3];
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
        // No variable is accepted, so the result is always false.
        return false;
    }
}
