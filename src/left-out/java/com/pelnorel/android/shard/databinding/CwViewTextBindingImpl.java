/*
 * Wraps one PelnorelTextView read from slot 0 of a one-slot array, clears its tag, tags the passed
 * view with this binding and calls n(). q() returns false for every argument.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.syntax.widget.PelnorelTextView;

import jp.ecstudio.chatworkandroid.R;

public class CwViewTextBindingImpl extends CwViewTextBinding {
    public long mDirtyFlags = -1;

    public CwViewTextBindingImpl(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        super(bindingComponent, view,
                (PelnorelTextView) ViewDataBinding.p(bindingComponent, view, 1, null, null)[0]
                );

        // The text view's tag is cleared before the binding is stored on the outer view under
        // R.id.dataBinding. n() runs last, once every field is already assigned.
        text.setTag(null);
        view.setTag(jp.ecstudio.chatworkandroid.R.id.dataBinding, this);
        n();
    }

    @Override
    public final boolean q(int variableId, final int fieldId, Object object) {
        return false;
    }

    @Override
    public final void e() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public final void n() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        s();
    }
}
