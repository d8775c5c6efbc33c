/*
 * Concrete row binding. The constructor reads the root from slot 0 and the ComposeView from slot 1
 * of the array from ViewDataBinding.p and passes both to the superclass. It then clears the root's
 * plain tag and tags the view with this binding. One dirty flag is set to 1 by n() before s(),
 * cleared by e() and reported by l(); q() always returns false.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.ecstudio.chatworkandroid.R;

public class ContactListInviteRowBindingImpl extends ContactListInviteRowBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Only one id is mapped; slot 0, the root, needs no entry.
        sViewsWithIds.put(R.id.contact_list_invite_view, 1);
    }

    public ContactListInviteRowBindingImpl(View view, DataBindingComponent component) {
        // 2 covers slots 0 and 1.
        this(view, component, ViewDataBinding.p(component, view, 2, null, sViewsWithIds));
    }

    private ContactListInviteRowBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view
            , (ConstraintLayout) bindings[0]
            , (ComposeView) bindings[1]
            );
        this.root.setTag(null);
        view.setTag(R.id.dataBinding, this);
        n();
    }

    @Override
    public final void e() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void n() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        s();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
