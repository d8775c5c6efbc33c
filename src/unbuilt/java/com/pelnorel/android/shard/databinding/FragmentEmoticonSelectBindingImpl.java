package com.pelnorel.android.shard.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.ecstudio.chatworkandroid.R;

public class FragmentEmoticonSelectBindingImpl extends FragmentEmoticonSelectBinding  {

    public FragmentEmoticonSelectBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root
            , (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
            );
        // Only the plain tag is cleared. The keyed dataBinding tag set next is stored apart from
        // it.
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        n();
    }

    @Override
    public final void e() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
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
    public final void n() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        s();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object variable) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
