/*
 * Wraps a five-slot view tree from mapBindings: slot 4 becomes the message field, slots 1 to 3
 * stay locals, and slot 0, a LinearLayout, has its plain tag cleared. The constructor then calls
 * setRootTag and invalidateAll, which sets dirtyFlags to 1 and requests a rebind. executeBindings
 * only clears the flag, hasPendingBindings reports whether it is nonzero, and all three methods
 * lock on the instance.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.ecstudio.chatworkandroid.R;

public class RegisterErrorBindingImpl extends RegisterErrorBinding  {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.register_error, 1);
        viewIds.put(R.id.register_error_title, 2);
        viewIds.put(R.id.register_error_message_dot, 3);
        viewIds.put(R.id.register_error_message, 4);
    }

    /**
     * Starts at -1 (all bits set); invalidateAll in the constructor replaces it with 1.
     */
    public long dirtyFlags = -1L;

    public RegisterErrorBindingImpl(View view, DataBindingComponent bindingComponent) {
    // 5 is root slot 0 plus the four slots named in viewIds.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIds));
    }
    private RegisterErrorBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[4]
        );
        // Views without a field of their own are still type-checked
        ConstraintLayout errorLayout = (ConstraintLayout) bindings[1];
        TextView messageDot = (TextView) bindings[3];
        TextView title = (TextView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
        this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    @Override
    public final void invalidateAll() {
    synchronized (this) {
            this.dirtyFlags = 1L;
        }
    requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports true for every variable ID without storing the value, while onFieldChange always
        // returns false.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int variableId, Object value, int dataBindingVariable) {
        return false;
    }
}
