/*
 * Binds a layout consisting of one LinearLayout root in slot 0, with no includes and no id map.
 * n() runs at the end of construction and leaves mDirtyFlags at 0x1 before calling s(). l()
 * returns true while the flag is nonzero, e() sets it to 0, and q() never changes it.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import jp.ecstudio.chatworkandroid.R;

public class CwViewInfoInnerBindingImpl extends CwViewInfoInnerBinding  {

    public long mDirtyFlags = -1L;

    /**
     * Reads slot 0 straight from the one-slot mapBindings result.
     */
    public CwViewInfoInnerBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        super(bindingComponent, root
            , (android.widget.LinearLayout) mapBindings(bindingComponent, root, 1, null, null)[0]
            );
        this.infoInnerLayout.setTag(null);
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
