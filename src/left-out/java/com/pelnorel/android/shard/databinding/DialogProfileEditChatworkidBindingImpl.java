/*
 * Concrete binding for this edit dialog: the input layout sits at slot 0 and the edit text at slot
 * 1, and the only binding work is switching the edit text's fullscreen input off. The constructor
 * marks the object dirty, so the first executed binding makes that call; later runs repeat it when
 * n() has set the flag again.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.ext.EditTextExtKt;
import com.pelnorel.android.shard.view.CwTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import jp.ecstudio.chatworkandroid.R;

public class DialogProfileEditChatworkidBindingImpl extends DialogProfileEditChatworkidBinding {

    public DialogProfileEditChatworkidBindingImpl(View view, DataBindingComponent bindingComponent) {
        // No id map is passed here, yet the constructor below reads both slot 0 and slot 1.
        this(bindingComponent, view, ViewDataBinding.p(bindingComponent, view, 2, null, null));
    }
    private DialogProfileEditChatworkidBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view
            , (TextInputEditText) bindings[1]
            , (CwTextInputLayout) bindings[0]
            );
        this.editText.setTag(null);
        this.inputLayout.setTag(null);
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock, then acting on the copy outside it,
            // keeps an n() call made during the work from being lost: that call sets the flag
            // again for the next run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            EditTextExtKt.setFullscreenInput(this.editText, false);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
