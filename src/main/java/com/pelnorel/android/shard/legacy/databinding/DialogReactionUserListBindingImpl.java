/*
 * Binds the reaction user list layout, whose root ConstraintLayout holds a TabLayout, a separator
 * view and a ViewPager, and binds no data into them. The constructor maps four slots by id, passes
 * them to the superclass and calls invalidateAll. executeBindings only clears the dirty flag.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import jp.ecstudio.chatworkandroid.R;

public class DialogReactionUserListBindingImpl extends DialogReactionUserListBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // These slot numbers must match the indexes the constructor reads: 1 is the tab layout, 2
        // the separator and 3 the view pager. Slot 0 is the root.
        sViewsWithIds.put(R.id.reaction_user_list_tab_layout, 1);
        sViewsWithIds.put(R.id.reaction_user_list_separator, 2);
        sViewsWithIds.put(R.id.reaction_user_list_view_pager, 3);
    }

    public DialogReactionUserListBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }
    private DialogReactionUserListBindingImpl(View root, Object[] bindings) {
        // The separator in slot 2 comes before the tab layout in slot 1 because the superclass
        // takes the views in that order.
        super(null, root
            , (View) bindings[2]
            , (TabLayout) bindings[1]
            , (ViewPager) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }
}
