/*
 * Locates the views of the invitation-link edit dialog, passes them to
 * DialogInvitationLinkEditBinding, and then runs one initial bind. mapBindings fills four slots: 0
 * is the root ConstraintLayout, 1 is the URL field, and 2 and 3 come from the ids in
 * sViewsWithIds. The only bound behaviour is one setFullscreenInput call on the URL field, made
 * when executeBindings sees bit 0x1.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import jp.ecstudio.chatworkandroid.R;

public class DialogInvitationLinkEditBindingImpl extends DialogInvitationLinkEditBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.invitation_link_edit_url_layout, 2);
        sViewsWithIds.put(R.id.invitation_link_edit_judge_admin, 3);
    }

    public DialogInvitationLinkEditBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private DialogInvitationLinkEditBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.CheckedTextView) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.pelnorel.android.shard.view.CwTextInputLayout) bindings[2]
            );
        // Slots 0 and 1 are matched by binding tag rather than by id, so their tags are reset once
        // the views are found.
        this.urlEditText.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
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
    public final boolean q(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // Bit 0x1 comes from invalidateAll or from the all-ones starting value. This call
            // therefore runs on the first bind and after any later invalidateAll, not on every
            // rebind.
            if ((dirtyFlags & 0x1L) != 0) {
                com.pelnorel.android.shard.ext.EditTextExtKt.setFullscreenInput(this.urlEditText, false);
            }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
