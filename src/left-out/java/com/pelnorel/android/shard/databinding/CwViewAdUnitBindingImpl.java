/*
 * Binds a layout whose only bound view is the CwAdView root. The root comes from slot 0 of a
 * one-slot mapBindings call with no includes and no id map. The dirty flag is set to 0x1 by n(),
 * cleared to 0 by e() and reported by l(); q() never sets it.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import jp.ecstudio.chatworkandroid.R;

public class CwViewAdUnitBindingImpl extends CwViewAdUnitBinding  {

    public long mDirtyFlags = -1L;

    public CwViewAdUnitBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Indexed directly at slot 0 because the root is the only mapped view.
        super(bindingComponent, root
            , (com.pelnorel.android.shard.view.CwAdView) mapBindings(bindingComponent, root, 1, null, null)[0]
            );
        this.adView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        n();
    }

    @Override
    public final void n() {
        synchronized(this) {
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
}
