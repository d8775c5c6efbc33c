/*
 * Builds DialogMultiAccountBinding from a three-slot bindings array and applies the account list's
 * divider on the first bind. The root and the account list are found by binding tag, and the
 * toolbar by the id in sViewsWithIds. invalidateAll sets bit 0x1, and executeBindings consumes it
 * to call setDividerItemDecoration.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import jp.ecstudio.chatworkandroid.R;

public class DialogMultiAccountBindingImpl extends DialogMultiAccountBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialog_multi_account_toolbar, 2);
    }

    public DialogMultiAccountBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private DialogMultiAccountBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // Slots 0 and 1 were matched by binding tag, so their tags are reset; the toolbar at slot
        // 2 was found by id.
        this.rootLayout.setTag(null);
        this.accountList.setTag(null);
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
        // Runs only when bit 0x1 was set by invalidateAll or left over from the all-ones starting
        // value. The divider is therefore added on the first bind and after each later
        // invalidateAll, not on every rebind.
        if ((dirtyFlags & 0x1L) != 0) {
            com.pelnorel.android.shard.ext.RecyclerViewExtKt.setDividerItemDecoration(this.accountList, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.accountList.getContext(), R.drawable.divider_item), true);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
