/*
 * Binds one upload-preview page: a ConstraintLayout root holding an image and a fallback Flow with
 * an icon and text. The constructor maps five slots by id, passes the four views to the parent and
 * schedules a first bind. There are no data expressions, so the 0x1 flag set by invalidateAll is
 * only cleared by executeBindings.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.ecstudio.chatworkandroid.R;

public class DialogFileUploadPreviewItemBindingImpl extends DialogFileUploadPreviewItemBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; slots 1 to 4 are the image, fallback, icon and text, in that order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.file_upload_preview_item_image, 1);
        sViewsWithIds.put(R.id.file_upload_preview_item_fallback, 2);
        sViewsWithIds.put(R.id.file_upload_preview_item_icon, 3);
        sViewsWithIds.put(R.id.file_upload_preview_item_text, 4);
    }

    public DialogFileUploadPreviewItemBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private DialogFileUploadPreviewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's order: fallback (2), icon (3), image (1), text (4).
        super(bindingComponent, root
            , (androidx.constraintlayout.helper.widget.Flow) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root so that later lookups on this view return this instance.
        root.setTag(R.id.dataBinding, this);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so nothing outside can mark this binding dirty.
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
