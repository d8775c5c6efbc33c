/*
 * Builds the multi account binding from an inflated root: mapBindings puts the root in slot 0, the
 * list in slot 1 and the toolbar in slot 2. executeBindings adds the divider_item drawable
 * decoration to the list whenever bit 0x1 is pending. Apart from the constructor's initial value,
 * only invalidateAll sets that bit.
 */
package com.pelnorel.android.shard.legacy.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorel.android.shard.ext.RecyclerViewExtKt;

import jp.ecstudio.chatworkandroid.R;

public class DialogMultiAccountBindingImpl extends DialogMultiAccountBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the toolbar is found by id. Slots 0 and 1 come from tags, which is why root and
        // list have their tags cleared below.
        sViewsWithIds.put(R.id.dialog_multi_account_toolbar, 2);
    }

    public DialogMultiAccountBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }
    private DialogMultiAccountBindingImpl(View root, Object[] bindings) {
        super(null,
                root,
                (ConstraintLayout) bindings[0],
                (RecyclerView) bindings[1],
                (Toolbar) bindings[2]);
        // The field has no initializer, so this marks every bit pending until invalidateAll
        // narrows it to 0x1.
        this.mDirtyFlags = -1L;
        this.root.setTag(null);
        this.list.setTag(null);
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                // Each later invalidateAll calls this again on the same list.
                RecyclerViewExtKt.addDrawableDecoration(this.list, AppCompatResources.getDrawable(this.list.getContext(), R.drawable.divider_item), true);
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
