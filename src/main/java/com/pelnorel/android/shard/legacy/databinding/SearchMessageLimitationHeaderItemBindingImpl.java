/*
 * Concrete binding for the search-limitation header item: its FrameLayout root becomes headerView,
 * and it maps a TextView into slot 1. There are no variables or expressions, so the only state is
 * the dirty mark, set on construction and cleared by executeBindings.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import jp.ecstudio.chatworkandroid.R;

public class SearchMessageLimitationHeaderItemBindingImpl extends SearchMessageLimitationHeaderItemBinding {

    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.search_message_limitation_header_view, 1);
    }

    public long mDirtyFlags;

    public SearchMessageLimitationHeaderItemBindingImpl(View root) {
        // Two slots: the root and the view with id search_message_limitation_header_view.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, viewIdToIndex));
    }
    private SearchMessageLimitationHeaderItemBindingImpl(View root, Object[] bindings) {
        // headerView is slot 0, the root, not the id mapped to slot 1.
        super(null,
                root,
                (FrameLayout) bindings[0]);
        TextView text1 = (TextView) bindings[1];
        this.mDirtyFlags = -1L;
        // Clears the root's tag, since headerView is the root.
        this.headerView.setTag(null);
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
