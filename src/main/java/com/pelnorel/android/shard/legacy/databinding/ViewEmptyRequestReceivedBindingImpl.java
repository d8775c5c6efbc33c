/*
 * Concrete binding for the empty received-requests layout. mapBindings fills three slots, slot 0
 * becomes the scrollView field, and the image and message are only type-checked. The dirty-flag
 * methods track one pending pass with nothing to apply.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import jp.ecstudio.chatworkandroid.R;

public class ViewEmptyRequestReceivedBindingImpl extends ViewEmptyRequestReceivedBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // The image and message are found by id into slots 1 and 2.
        sViewsWithIds.put(R.id.empty_request_received_image, 1);
        sViewsWithIds.put(R.id.empty_request_received_message, 2);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is written to the views; a pass only zeroes the flags.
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
            // Replaces whatever bits were set with 0x1 and schedules a pass through requestRebind.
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

    public ViewEmptyRequestReceivedBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }
    private ViewEmptyRequestReceivedBindingImpl(View root, Object[] bindings) {
        super(null,
                root,
                (ScrollView) bindings[0]);
        ImageView image1 = (ImageView) bindings[1];
        TextView text2 = (TextView) bindings[2];
        // Starts with all bits set, then invalidateAll narrows it to 0x1 before the first pass.
        this.mDirtyFlags = -1L;
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
