package com.pelnorel.android.shard.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import jp.ecstudio.chatworkandroid.R;

/**
 * Static empty state for sent requests. A rebind only clears the 0x1 flag from invalidateAll.
 */
public class ViewEmptyRequestSentBindingImpl extends ViewEmptyRequestSentBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // The image and message are found by id only, at indices 1 and 2.
        sViewsWithIds.put(R.id.empty_request_sent_image, 1);
        sViewsWithIds.put(R.id.empty_request_sent_message, 2);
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
            // Pending only between invalidateAll and the next executeBindings.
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ViewEmptyRequestSentBindingImpl(Object bindingComponent, View root, ScrollView scrollView) {
        super(bindingComponent, root, scrollView);
    }
}
