/*
 * Maps the media preview layout into two slots, the container at 0 and the player view at 1, and
 * passes them up in player-then-container order. With no bound variables, the dirty flag only
 * records whether invalidateAll has run since the last executeBindings.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import jp.ecstudio.chatworkandroid.R;

public class FragmentPreviewMediaBindingImpl extends FragmentPreviewMediaBinding {

    /**
     * Only the player needs an id entry; the container is the root and lands at slot 0.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.preview_media_player, 1);
    }

    public long mDirtyFlags = -1L;

    public FragmentPreviewMediaBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private FragmentPreviewMediaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (StyledPlayerView) bindings[1]
            , (FrameLayout) bindings[0]
            );
        // playerContainer is the root view, so this clears the root's tag before this binding is
        // stored on it under R.id.dataBinding.
        this.playerContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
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
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object variable) {
        return false;
    }
}
