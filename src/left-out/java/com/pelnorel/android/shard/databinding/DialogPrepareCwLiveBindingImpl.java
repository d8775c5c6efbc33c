/*
 * Binds a layout holding a circular progress indicator and a message text view, with no data
 * variables. The constructor casts the views found at fixed array slots, stores itself on the root
 * view and marks itself dirty. The only state is mDirtyFlags: n sets it, l tests it and e clears
 * it, each under the object's lock.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import jp.ecstudio.chatworkandroid.R;

public class DialogPrepareCwLiveBindingImpl extends DialogPrepareCwLiveBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 and 2 here match the indices the constructor casts to the progress indicator and
        // the message view; slot 0 holds the LinearLayout.
        sViewsWithIds.put(R.id.material_progress_bar, 1);
        sViewsWithIds.put(R.id.material_progress_message, 2);
    }

    public DialogPrepareCwLiveBindingImpl(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.p(bindingComponent, view, 3, null, sViewsWithIds));
    }
    private DialogPrepareCwLiveBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        // views without a field are only type-checked
        CircularProgressIndicator progressBar = (CircularProgressIndicator) bindings[1];
        TextView progressMessage = (TextView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        n();
    }

    @Override
    public final void n() {
        synchronized(this) {
                // Bit 0x1 is the only flag used, so after this l() returns true until e() clears
                // it.
                mDirtyFlags = 0x1L;
        }
        s();
    }

    @Override
    public final boolean l() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void e() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
