/*
 * Concrete dropdown row binding: the LinearLayout root at slot 0 becomes dropdownLayout,
 * filterName is slot 1 and the count text is slot 2. No data is bound, so the dirty mark set at
 * construction is the only state executeBindings touches.
 */
package com.pelnorel.android.shard.legacy.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.ecstudio.chatworkandroid.R;

public class SpinnerDropdownBindingImpl extends SpinnerDropdownBinding {

    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.filterName, 1);
        viewIdToIndex.put(R.id.category_list_item_count, 2);
    }

    public long mDirtyFlags;

    public SpinnerDropdownBindingImpl(View root) {
        // 3 slots for the root and the two mapped ids.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, viewIdToIndex));
    }
    private SpinnerDropdownBindingImpl(View root, Object[] bindings) {
        // Base order is filterName, dropdownLayout, count, so the slots go 1, 0, 2.
        super(null,
                root,
                (TextView) bindings[1],
                (LinearLayout) bindings[0],
                (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        // dropdownLayout is the root, so the root's tag is cleared.
        this.dropdownLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id is reported as set; nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
