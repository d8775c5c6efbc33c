/*
 * Builds the file preview binding from a four-view layout in which the root ConstraintLayout is
 * also previewFileRoot. Nothing is bound to data, so the mask only tracks whether the initial pass
 * requested by invalidateAll has run.
 */
package com.pelnorel.android.shard.legacy.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import jp.ecstudio.chatworkandroid.R;

public class FragmentPreviewFileBindingImpl extends FragmentPreviewFileBinding {

    public static final SparseIntArray ID_INDEX_MAP;

    static {
        // Index 0 is the root; the image, name and download button take indices 1 to 3.
        ID_INDEX_MAP = new SparseIntArray();
        ID_INDEX_MAP.put(R.id.preview_file_image, 1);
        ID_INDEX_MAP.put(R.id.preview_file_name, 2);
        ID_INDEX_MAP.put(R.id.preview_file_download, 3);
    }

    /**
     * Set to -1 in the constructor, then narrowed to 1 by invalidateAll.
     */
    public long dirtyFlags;

    public FragmentPreviewFileBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, ID_INDEX_MAP));
    }
    private FragmentPreviewFileBindingImpl(View root, Object[] bindings) {
        // The arguments follow the base constructor's order: download button (3), image (1), name
        // (2), root (0).
        super(null,
                root,
                (MaterialButton) bindings[3],
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (ConstraintLayout) bindings[0]);
        this.dirtyFlags = -1L;
        // previewFileRoot is the root view, so the tag cleared here is the root's own.
        this.previewFileRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, a pass only clears the mask.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any id as set while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
