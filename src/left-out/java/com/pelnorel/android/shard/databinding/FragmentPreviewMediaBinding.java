/*
 * Holds the media preview's player view from the ExoPlayer UI library and the frame layout that
 * contains it, both as final fields set by the implementing subclass; no view model is declared.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;

public abstract class FragmentPreviewMediaBinding extends ViewDataBinding {
    public final StyledPlayerView playerView;
    public final FrameLayout playerContainer;

    public FragmentPreviewMediaBinding(Object _bindingComponent, View _root,
            StyledPlayerView playerView, FrameLayout playerContainer) {
        super(0, _root, _bindingComponent);
        this.playerView = playerView;
        this.playerContainer = playerContainer;
    }

}
