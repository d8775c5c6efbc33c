/*
 * Maps a dropdown row into a three-slot array, with the root LinearLayout at 0, the filter name at
 * 1 and the item count at 2. It hands them to the base in the base's own parameter order. The
 * constructor then registers this binding on the root and marks it dirty. executeBindings only
 * resets the flag.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import jp.ecstudio.chatworkandroid.R;

public class SpinnerDropdownBindingImpl extends SpinnerDropdownBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.filterName, 1);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.category_list_item_count, 2);
    }

    public SpinnerDropdownBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private SpinnerDropdownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is item count, root, filter name, so the slots passed are 2, 0, 1. Mixing
        // them up would bind the count and name views the wrong way round.
        super(bindingComponent, root
            , (TextView) bindings[2]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Construction ends with the flag at 1, so hasPendingBindings reports true until the first
        // executeBindings.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
