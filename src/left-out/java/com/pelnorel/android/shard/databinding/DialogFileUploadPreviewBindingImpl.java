/*
 * Binds the upload-preview dialog layout. The constructor maps three slots (root LinearLayout at
 * 0, pager at 1, indicator at 2), passes the indicator and pager to the parent, and schedules a
 * first bind. Nothing in the layout is bound to data, so the dirty flag only records that this
 * bind is due, and executeBindings clears it.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.ecstudio.chatworkandroid.R;

public class DialogFileUploadPreviewBindingImpl extends DialogFileUploadPreviewBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_file_upload_preview_view_pager, 1);
        sViewsWithIds.put(R.id.dialog_file_upload_preview_indicator, 2);
    }

    public DialogFileUploadPreviewBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private DialogFileUploadPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent wants the indicator first, so slot 2 is passed before slot 1.
        super(bindingComponent, root
            , (com.pelnorel.android.shard.view.CwViewPagerIndicator) bindings[2]
            , (com.pelnorel.android.shard.view.CwViewPager) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any non-zero value keeps hasPendingBindings true until executeBindings resets
                // it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no observed change schedules a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
