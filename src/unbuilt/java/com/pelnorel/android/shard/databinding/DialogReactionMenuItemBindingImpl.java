package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.view.SquareConstraintLayout;

import jp.ecstudio.chatworkandroid.R;

public class DialogReactionMenuItemBindingImpl extends DialogReactionMenuItemBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.reaction_menu_item_icon, 1);
        sViewsWithIds.put(R.id.reaction_menu_item_text, 2);
    }

    public DialogReactionMenuItemBindingImpl(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.p(bindingComponent, view, 3, null, sViewsWithIds));
    }
    private DialogReactionMenuItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(view, (ImageView) bindings[1]
            , (TextView) bindings[2], bindingComponent);
        ((SquareConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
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
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
