/*
 * Concrete binding for the user-choice row. Four views found by resource id fill slots 1 to 4 and
 * the ConstraintLayout root fills slot 0. The flag methods track only a pending initial bind and
 * have nothing to evaluate.
 */
package com.pelnorel.android.shard.legacy.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewMultiUserChoiceRowBindingImpl extends ViewMultiUserChoiceRowBinding  {

    /**
     * Slot numbers: avatar 1, name 2, organization 3, check box 4.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.view_multi_user_choice_avatar, 1);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.view_multi_user_choice_name, 2);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.view_multi_user_choice_organization, 3);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.view_multi_user_choice_check, 4);
    }

    public ViewMultiUserChoiceRowBindingImpl(View root) {
        // 5 slots: the root plus four id-mapped views; mapping another id to slot 5 would need
        // this count raised.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }
    private ViewMultiUserChoiceRowBindingImpl(View root, Object[] bindings) {
        // Order follows the superclass signature, so the check box from slot 4 comes second,
        // before the name from slot 2.
        super(null,
                root,
                (ImageView) bindings[1],
                (CheckBox) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[3]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 0x1, replacing the -1 set just above, and requests a rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
        // No fields are observed, so changes never cause a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
