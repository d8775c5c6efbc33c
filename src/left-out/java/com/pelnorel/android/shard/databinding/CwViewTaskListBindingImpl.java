/*
 * Wraps one PelnorelTaskListView taken from slot 0 of a one-slot array from ViewDataBinding.p,
 * with no id table. It then clears that view's tag, tags the given view with this binding and
 * calls n().
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.syntax.widget.PelnorelTaskListView;

import jp.ecstudio.chatworkandroid.R;

public class CwViewTaskListBindingImpl extends CwViewTaskListBinding {
    /**
     * Begins at -1. n() replaces it with 1 and e() with 0, each under the instance lock, and l()
     * is true whenever it is nonzero.
     */
    public long mDirtyFlags = -1;

    public CwViewTaskListBindingImpl(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        super(bindingComponent, view,
                (PelnorelTaskListView) ViewDataBinding.p(bindingComponent, view, 1, null, null)[0]
                );

        taskList.setTag(null);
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
