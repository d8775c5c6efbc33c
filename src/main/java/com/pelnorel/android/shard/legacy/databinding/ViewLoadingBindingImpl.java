/*
 * Concrete binding for the loading layout, with no bound data. The constructor maps five views,
 * gives four ImageViews and the ConstraintLayout root to ViewLoadingBinding, and clears the root's
 * tag. It then schedules a pass that only resets the dirty flag.
 */
package com.pelnorel.android.shard.legacy.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.ecstudio.chatworkandroid.R;

public class ViewLoadingBindingImpl extends ViewLoadingBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // The four ImageViews are found by id into slots 1 to 4; the root ConstraintLayout is slot
        // 0.
        sViewsWithIds.put(R.id.loading_top, 1);
        sViewsWithIds.put(R.id.loading_right, 2);
        sViewsWithIds.put(R.id.loading_bottom, 3);
        sViewsWithIds.put(R.id.loading_left, 4);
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
            // 0x1 is the only bit used, and it stays set until executeBindings runs.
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

    public ViewLoadingBindingImpl(View root) {
        // Five slots: the root plus the four ids above.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }
    private ViewLoadingBindingImpl(View root, Object[] bindings) {
        super(null,
                root,
                (ImageView) bindings[3],
                (ImageView) bindings[4],
                (ConstraintLayout) bindings[0],
                (ImageView) bindings[2],
                (ImageView) bindings[1]);
        // The -1 is overwritten to 0x1 by invalidateAll below.
        this.mDirtyFlags = -1L;
        this.loadingRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
