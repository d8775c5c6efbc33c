/*
 * Concrete binding for an empty-state layout with no bound data: the constructor maps three views
 * into a slot array and hands them to ViewEmptyBinding. The dirty-flag methods only track whether
 * a pass is pending.
 */
package com.pelnorel.android.shard.legacy.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import jp.ecstudio.chatworkandroid.R;

public class ViewEmptyBindingImpl extends ViewEmptyBinding {
    /**
     * The image and message are found by id into slots 1 and 2; slot 0 is the ScrollView root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.view_empty_image, 1);
        sViewsWithIds.put(R.id.view_empty_message, 2);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view is written, so a pass only clears the pending bit.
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
            // 0x1 is the only bit used; hasPendingBindings reports true until executeBindings
            // clears it.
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

    public ViewEmptyBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }
    private ViewEmptyBindingImpl(View root, Object[] bindings) {
        super(root,
                (ImageView) bindings[1],
                (ScrollView) bindings[0],
                (TextView) bindings[2],
                null);
        // The -1 is replaced at once by invalidateAll, which sets 0x1 and schedules the first
        // pass.
        this.mDirtyFlags = -1L;
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
