/*
 * Fills the item binding from an inflated root by id: mapBindings places the ConstraintLayout root
 * in slot 0 and the four views in slots 1 to 4, and the private constructor casts each slot to its
 * view type in the base class's order. The dirty flag holds only bit 0x1 from invalidateAll, and
 * executeBindings clears it without setting any view.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.ecstudio.chatworkandroid.R;

public class DialogFileUploadPreviewItemBindingImpl extends DialogFileUploadPreviewItemBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers do not follow constructor order. The fileUploadPreviewItemImage at slot 1 is the third view
        // argument, and the fileUploadPreviewItemFallback Flow at slot 2 is the first.
        sViewsWithIds.put(R.id.file_upload_preview_item_image, 1);
        sViewsWithIds.put(R.id.file_upload_preview_item_fallback, 2);
        sViewsWithIds.put(R.id.file_upload_preview_item_icon, 3);
        sViewsWithIds.put(R.id.file_upload_preview_item_text, 4);
    }

    public DialogFileUploadPreviewItemBindingImpl(View root) {
        // Array size 5: the root slot plus four ids.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    // Receives the views found under root, indexed as in sViewsWithIds
    private DialogFileUploadPreviewItemBindingImpl(View root, Object[] bindings) {
        // Slots go in as 2, 3, 1, 4. A wrong index throws ClassCastException only where the types
        // differ; swapping icon (3) and image (1) would still run, since both are ImageView.
        super(null, root
            , (Flow) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 0x1 and schedules a pass.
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
        // No variable is kept, and true comes back for any id.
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
