/*
 * Builds the message-limitation bottom sheet's binding from its inflated views. Views are found
 * only by id and no values are ever written to them, so the mask and binding methods only track
 * whether the initial pass is still pending.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.ecstudio.chatworkandroid.R;

public class FragmentMessageLimitationBottomsheetBindingImpl extends FragmentMessageLimitationBottomsheetBinding {

    public static final SparseIntArray ID_INDEX_MAP;

    static {
        // Indices 1 to 17 are all id lookups; index 0 is the NestedScrollView root, which is why
        // mapBindings gets an 18-slot array.
        ID_INDEX_MAP = new SparseIntArray();
        ID_INDEX_MAP.put(R.id.limitation_title, 1);
        ID_INDEX_MAP.put(R.id.limitation_group_old, 2);
        ID_INDEX_MAP.put(R.id.limitation_group_new, 3);
        ID_INDEX_MAP.put(R.id.limitation_message_old, 4);
        ID_INDEX_MAP.put(R.id.limitation_info1_old, 5);
        ID_INDEX_MAP.put(R.id.limitation_info2_old, 6);
        ID_INDEX_MAP.put(R.id.limitation_info3_old, 7);
        ID_INDEX_MAP.put(R.id.limitation_info4_old, 8);
        ID_INDEX_MAP.put(R.id.limitation_message, 9);
        ID_INDEX_MAP.put(R.id.limitation_info1, 10);
        ID_INDEX_MAP.put(R.id.limitation_info2, 11);
        ID_INDEX_MAP.put(R.id.limitation_info3, 12);
        ID_INDEX_MAP.put(R.id.limitation_info4, 13);
        ID_INDEX_MAP.put(R.id.limitation_info_area_bottom, 14);
        ID_INDEX_MAP.put(R.id.open_detail, 15);
        ID_INDEX_MAP.put(R.id.hide_for_certain_period, 16);
        ID_INDEX_MAP.put(R.id.hide_limitation_info_text, 17);
    }

    /**
     * -1 marks everything dirty until invalidateAll in the constructor sets it to 1.
     */
    public long dirtyFlags = -1L;

    public FragmentMessageLimitationBottomsheetBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 18, null, ID_INDEX_MAP));
    }

    // Receives the layout's views mapped by index
    private FragmentMessageLimitationBottomsheetBindingImpl(View root, Object[] bindings) {
        // The arguments follow the base constructor's order: index 16, then 17, then group_new at
        // 3 before group_old at 2, then the button at 15.
        super(null, root, (FrameLayout) bindings[16], (TextView) bindings[17], (Group) bindings[3],
                (Group) bindings[2], (MaterialButton) bindings[15]);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // With no expressions to evaluate, a pass only clears the mask so that hasPendingBindings
        // turns false.
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag in use; setting it and requesting a rebind schedules one
            // empty pass.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing, because this class has no variable to hold.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object value, int fieldId) {
        // No fields are observed, so every change notification is declined.
        return false;
    }
}
