package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Has no id map, because the label is the only view passed in.
 */
public class MessageActionListItemBindingImpl extends MessageActionListItemBinding {

    public MessageActionListItemBindingImpl(Object _bindingComponent, View _root, TextView label) {
        super(_bindingComponent, _root, label);
    }

    @Override
    public final void k() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        p();
    }

    @Override
    public final boolean i() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void c() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
