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
    public final void c() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
