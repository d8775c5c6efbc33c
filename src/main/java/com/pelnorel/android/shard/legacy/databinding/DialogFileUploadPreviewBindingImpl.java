/*
 * Builds the file upload preview binding from an inflated root: mapBindings collects the root
 * LinearLayout in slot 0, the pager in slot 1 and the indicator in slot 2, and the private
 * constructor hands the two views to the base class. No view value is bound here, so a binding
 * pass only clears the dirty flag.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.view.CwViewPager;
import com.pelnorel.android.shard.view.CwViewPagerIndicator;

import jp.ecstudio.chatworkandroid.R;

public class DialogFileUploadPreviewBindingImpl extends DialogFileUploadPreviewBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.dialog_file_upload_preview_view_pager, 1);
        sViewsWithIds.put(R.id.dialog_file_upload_preview_indicator, 2);
    }

    public DialogFileUploadPreviewBindingImpl(View root) {
        // 3 is the array size: root slot 0 plus the two ids above.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }

    // Receives the views found under root, indexed as in sViewsWithIds
    private DialogFileUploadPreviewBindingImpl(View root, Object[] bindings) {
        // The indicator (slot 2) is passed before the pager (slot 1) to follow the base
        // constructor's parameter order.
        super(null, root
            , (CwViewPagerIndicator) bindings[2]
            , (CwViewPager) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flag to 0x1 and schedules the first pass.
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
    public boolean setVariable(int variableId, Object variable) {
        // Nothing is stored or marked dirty, and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
