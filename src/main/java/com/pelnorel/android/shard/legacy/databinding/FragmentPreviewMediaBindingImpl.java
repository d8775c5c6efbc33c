/*
 * Builds the media preview binding from a two-view layout: the root FrameLayout at index 0, kept
 * as playerContainer, and the PlayerView at index 1. No data is bound, so the mask only records
 * whether the pass requested by invalidateAll is pending.
 */
package com.pelnorel.android.shard.legacy.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.media3.ui.PlayerView;

import jp.ecstudio.chatworkandroid.R;

public class FragmentPreviewMediaBindingImpl extends FragmentPreviewMediaBinding {

    public static final SparseIntArray ID_INDEX_MAP;

    static {
        ID_INDEX_MAP = new SparseIntArray();
        ID_INDEX_MAP.put(R.id.preview_media_player, 1);
    }

    public long dirtyFlags;

    public FragmentPreviewMediaBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, ID_INDEX_MAP));
    }
    private FragmentPreviewMediaBindingImpl(View root, Object[] bindings) {
        super(null,
                root,
                (PlayerView) bindings[1],
                (FrameLayout) bindings[0]);
        // Stays -1 until invalidateAll sets it to 1.
        this.dirtyFlags = -1L;
        this.playerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only clears the mask; no view is written.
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
        // Any id is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
