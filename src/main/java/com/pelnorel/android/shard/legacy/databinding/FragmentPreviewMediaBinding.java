/*
 * Holds the media preview's PlayerView and its surrounding FrameLayout as fields filled in by the
 * subclass. No local fields are observed.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

public abstract class FragmentPreviewMediaBinding extends ViewDataBinding {

    public final PlayerView playerView;
    public final FrameLayout playerContainer;

    public FragmentPreviewMediaBinding(Object bindingComponent, View root, PlayerView playerView,
            FrameLayout playerContainer) {
        super(bindingComponent, root, 0);
        this.playerView = playerView;
        this.playerContainer = playerContainer;
    }
}
