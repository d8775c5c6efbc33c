/*
 * Binds a layout whose root is a CwTextInputLayout wrapping a TextInputEditText. The constructor
 * maps the two views without an id table, clears their tags and calls invalidateAll. The first
 * pass of executeBindings then calls setFullscreenInput(editText, false), and later passes do
 * nothing unless invalidateAll runs again.
 */
package com.pelnorel.android.shard.legacy.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.pelnorel.android.shard.ext.EditTextExtKt;
import com.pelnorel.android.shard.view.CwTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

public class DialogProfileEditChatworkidBindingImpl extends DialogProfileEditChatworkidBinding {

    public long mDirtyFlags;

    public DialogProfileEditChatworkidBindingImpl(View root) {
        // No id table is passed, so both slots come from binding tags on the layout's views: slot
        // 0 is the root layout and slot 1 the edit text.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, null));
    }
    private DialogProfileEditChatworkidBindingImpl(View root, Object[] bindings) {
        super(null,
                root,
                (TextInputEditText) bindings[1],
                (CwTextInputLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        // Clears the tags that mapBindings read to place these views in their slots.
        this.editText.setTag(null);
        this.inputLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Bit 1 is the only bit this class sets, and only in invalidateAll. So setFullscreenInput runs on
        // a full rebind.
        if ((dirtyFlags & 1L) != 0L) {
            EditTextExtKt.setFullscreenInput(editText, false);
        }
    }
}
