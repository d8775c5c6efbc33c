package com.pelnorel.android.shard.legacy.databinding;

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

    public FragmentPreviewMediaBindingImpl(Object bindingComponent, View root, PlayerView playerView, FrameLayout playerContainer) {
        super(bindingComponent, root, playerView, playerContainer);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
