/*
 * Fills the preview binding from a FrameLayout root with an image and a progress indicator found
 * by id. The public constructor maps three views. The private one casts them into the base
 * constructor's order, clears the root's tag, links the binding to the root and requests a rebind.
 * executeBindings only clears the dirty flag.
 */
package com.pelnorel.android.shard.legacy.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import jp.ecstudio.chatworkandroid.R;

public class CwViewPreviewBindingImpl extends com.pelnorel.android.shard.legacy.databinding.CwViewPreviewBinding  {

    // view ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Progress gets index 1 and image index 2, the reverse of the base constructor's
        // parameters, so the constructor below passes bindings[2] before bindings[1].
        sViewsWithIds.put(R.id.preview_progress, 1);
        sViewsWithIds.put(R.id.preview_image, 2);
    }

    public CwViewPreviewBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }
    private CwViewPreviewBindingImpl(View root, Object[] bindings) {
        super(null,
                root,
                (FrameLayout) bindings[0],
                (ImageView) bindings[2],
                (CircularProgressIndicator) bindings[1]);
        this.mDirtyFlags = -1L;
        // previewContainer holds bindings[0], the root, so this clears the root's tag.
        this.previewContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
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
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

}
