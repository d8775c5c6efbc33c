/*
 * Connects the file-preview layout's views to ActivityFilePreviewBinding without binding any data:
 * setViewModel stores nothing and executeBindings only clears mDirtyFlags. Views come from the
 * root and the id table, and the dirty-flag methods let pending-rebind checks settle after the
 * first pass.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import jp.ecstudio.chatworkandroid.R;

public class ActivityFilePreviewBindingImpl extends ActivityFilePreviewBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_file_preview_app_bar_layout, 1);
        sViewsWithIds.put(R.id.activity_file_preview_toolbar, 2);
        sViewsWithIds.put(R.id.activity_file_preview_view_pager, 3);
    }

    public ActivityFilePreviewBindingImpl(View root,
                                          DataBindingComponent bindingComponent) {
        // There are four slots: 0 is the root layout, 1 is the app bar (not passed on), 2 is the
        // toolbar and 3 is the view pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ActivityFilePreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the init bit ("null" in the flag mapping below); it makes
                // hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(com.pelnorel.android.shard.viewmodel.FilePreviewViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; no view is changed.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
