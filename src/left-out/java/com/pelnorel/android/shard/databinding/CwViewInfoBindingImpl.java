/*
 * Binds a layout made of a single LinearLayout root, mapped with one slot and no id table. It
 * keeps a dirty flag that n() sets to 0x1, l() checks for nonzero and e() clears. q() returns
 * false for every field, so no observed change ever marks the binding dirty.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import jp.ecstudio.chatworkandroid.R;

public class CwViewInfoBindingImpl extends CwViewInfoBinding  {

    public long mDirtyFlags = -1L;

    public CwViewInfoBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        super(bindingComponent, root
            , (android.widget.LinearLayout) mapBindings(bindingComponent, root, 1, null, null)[0]
            );
        // Clears the root's layout tag once mapping has placed it in slot 0.
        this.infoLayout.setTag(null);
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
