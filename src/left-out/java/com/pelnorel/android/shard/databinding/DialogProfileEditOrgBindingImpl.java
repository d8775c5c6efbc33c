/*
 * Concrete binding for this dialog: slot 0 is the ConstraintLayout, slot 1 the edit text, slot 2 a
 * CwTextInputLayout kept only as a local, and slot 3 the checked text view. As in the other edit
 * dialogs, executing bindings turns the edit text's fullscreen input off whenever bit 0x1 is set,
 * and the constructor sets it for the first run.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.ext.EditTextExtKt;
import com.pelnorel.android.shard.view.CwTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import jp.ecstudio.chatworkandroid.R;

public class DialogProfileEditOrgBindingImpl extends DialogProfileEditOrgBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only slots 2 and 3 are keyed by id here; slots 0 and 1 are the two views whose plain
        // tags the constructor clears.
        sViewsWithIds.put(R.id.profile_edit_org_layout, 2);
        sViewsWithIds.put(R.id.profile_edit_org_provided, 3);
    }

    public DialogProfileEditOrgBindingImpl(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.p(bindingComponent, view, 4, null, sViewsWithIds));
    }
    private DialogProfileEditOrgBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view
            , (TextInputEditText) bindings[1]
            , (CheckedTextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            );
        // view without a field is only type-checked
        CwTextInputLayout textInputLayout = (CwTextInputLayout) bindings[2];
        this.editText.setTag(null);
        this.layout.setTag(null);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With the flags at 0x1 after n(), 0x1 & 0x1 is nonzero and the call runs; after a run the
        // flags are 0 and the call is skipped.
        if ((dirtyFlags & 0x1L) != 0) {
            EditTextExtKt.setFullscreenInput(this.editText, false);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
