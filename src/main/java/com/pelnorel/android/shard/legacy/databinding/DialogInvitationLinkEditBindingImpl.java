/*
 * Builds the invitation link edit binding from an inflated root and makes one call on its URL
 * field. mapBindings puts the root in slot 0, the URL input in slot 1 and the two id-mapped views
 * in slots 2 and 3. executeBindings calls setFullscreenInput(urlInput, false) whenever bit 0x1 is
 * pending.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.ext.EditTextExtKt;
import com.pelnorel.android.shard.view.CwTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import jp.ecstudio.chatworkandroid.R;

public class DialogInvitationLinkEditBindingImpl extends DialogInvitationLinkEditBinding {

    /**
     * Slot 1, the URL input, has no entry here, so mapBindings fills it from the view's tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.invitation_link_edit_url_layout, 2);
        sViewsWithIds.put(R.id.invitation_link_edit_judge_admin, 3);
    }

    public DialogInvitationLinkEditBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    // Receives the views found under root, indexed as in sViewsWithIds
    private DialogInvitationLinkEditBindingImpl(View root, Object[] bindings) {
        // Slots reach the base constructor as 3, 1, 2 to match its judgeAdmin, urlInput, urlLayout
        // order.
        super(null, root
            , (CheckedTextView) bindings[3]
            , (TextInputEditText) bindings[1]
            , (CwTextInputLayout) bindings[2]
            );
        // Only the views found by tag, the URL input and the root, have their tags cleared.
        this.urlInput.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
        // Copying and zeroing the flags under the lock means a bit set while the pass runs
        // survives for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets bit 0x1 in this class. So setFullscreenInput runs once per full invalidation,
        // not on every pass.
        if ((dirtyFlags & 0x1L) != 0) {
                EditTextExtKt.setFullscreenInput(this.urlInput, false);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
