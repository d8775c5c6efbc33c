/*
 * Binds a layout whose only tracked view is a LinearLayout, held as autoCreatedLayout and read
 * from slot 0 of a one-slot array from ViewDataBinding.p. The constructor clears that view's tag,
 * tags the given view with this binding and calls n(), which sets the dirty flags under the
 * instance lock.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.ecstudio.chatworkandroid.R;

public class CwViewSystemUserAutoCreatedBindingImpl extends CwViewSystemUserAutoCreatedBinding {

    /**
     * Starts at -1, so l() reports true even before n() first runs.
     */
    public long dirtyFlags = -1;

    public CwViewSystemUserAutoCreatedBindingImpl(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        super(bindingComponent, view,
                (LinearLayout) ViewDataBinding.p(bindingComponent, view, 1, null, null)[0]);

        autoCreatedLayout.setTag(null);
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
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public final void n() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        s();
    }
}
