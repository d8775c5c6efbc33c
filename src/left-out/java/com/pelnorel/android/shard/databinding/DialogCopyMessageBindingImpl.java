/*
 * Builds the copy-message binding from a two-slot array. The message text comes from slot 1 via
 * the id table, and slot 0, a ScrollView, is used only locally. The constructor then clears the
 * scroll view's tag, tags the view with this binding under R.id.dataBinding and calls n() to mark
 * it dirty.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.ecstudio.chatworkandroid.R;

public class DialogCopyMessageBindingImpl extends DialogCopyMessageBinding {
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.copy_message_text, 1);
    }

    public DialogCopyMessageBindingImpl(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.p(bindingComponent, view, 2, null, sViewsWithIds));
    }

    private DialogCopyMessageBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view,
                (TextView) bindings[1]
                );
        // The scroll view has no field in the parent, so this local is the only handle used to
        // clear its tag. The cast fails with ClassCastException if slot 0 holds another view type.
        final ScrollView scroll = (ScrollView) bindings[0];

        scroll.setTag(null);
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
