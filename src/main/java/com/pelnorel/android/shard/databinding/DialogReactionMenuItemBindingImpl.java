/*
 * Concrete binding for one reaction menu cell: mapBindings fills three slots, a
 * SquareConstraintLayout at 0, the icon at 1 and the text at 2. The constructor passes the view
 * first and the component last to match the base, then tags the root and invalidates. The bindings
 * carry no data, so each executeBindings call only resets mDirtyFlags.
 */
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
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }
    private DialogReactionMenuItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(view, (ImageView) bindings[1]
            , (TextView) bindings[2], bindingComponent);
        ((SquareConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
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
            // Pending means any bit is set, so this is true from construction until the first
            // executeBindings run.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
