/*
 * Concrete binding for the empty file list layout, with no bound data. It maps an icon, a message
 * and a ScrollView root, clears the root's tag, and schedules one pass that only resets the dirty
 * flag.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import jp.ecstudio.chatworkandroid.R;

public class ViewEmptyFileBindingImpl extends ViewEmptyFileBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // The icon and message go to slots 1 and 2 of the three-slot array; the root fills slot 0.
        sViewsWithIds.put(R.id.file_list_empty_icon, 1);
        sViewsWithIds.put(R.id.file_list_empty_message, 2);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the same lock that executeBindings and invalidateAll use, so
            // a concurrent clear or set is seen whole.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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

    public ViewEmptyFileBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }
    private ViewEmptyFileBindingImpl(View root, Object[] bindings) {
        super(0,
                root,
                null);
        // The casts check the slot types during construction; neither view is stored.
        ImageView image1 = (ImageView) bindings[1];
        TextView text2 = (TextView) bindings[2];
        this.mDirtyFlags = -1L;
        ((ScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
