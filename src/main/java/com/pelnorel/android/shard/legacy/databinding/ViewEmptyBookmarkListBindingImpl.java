/*
 * Concrete binding for the empty bookmark list layout, which has no bound data. The constructor
 * maps four views, clears the tag on the NestedScrollView root in slot 0 and schedules one pass.
 * executeBindings only clears the pending flag.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.widget.ImageView;
import androidx.core.widget.NestedScrollView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import jp.ecstudio.chatworkandroid.R;

public class ViewEmptyBookmarkListBindingImpl extends ViewEmptyBookmarkListBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // The image, message and limit views go to slots 1, 2 and 3 of the four-slot array that
        // mapBindings returns.
        sViewsWithIds.put(R.id.empty_bookmark_list_image, 1);
        sViewsWithIds.put(R.id.empty_bookmark_list_message, 2);
        sViewsWithIds.put(R.id.empty_bookmark_list_limit, 3);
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

    public ViewEmptyBookmarkListBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }
    private ViewEmptyBookmarkListBindingImpl(View root, Object[] bindings) {
        super(0,
                root,
                null);
        // These casts throw ClassCastException if the views in those slots have other types; the
        // views are not kept afterwards.
        ImageView image1 = (ImageView) bindings[1];
        TextView text3 = (TextView) bindings[3];
        TextView text2 = (TextView) bindings[2];
        this.mDirtyFlags = -1L;
        ((NestedScrollView) bindings[0]).setTag(null);
        // setRootTag links the root view back to this binding.
        setRootTag(root);
        // Sets bit 0x1 over the -1 above and requests the first pass.
        invalidateAll();
    }
}
