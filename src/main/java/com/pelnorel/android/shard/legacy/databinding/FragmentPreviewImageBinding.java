/*
 * Declares the image preview's progress bar, info text, container and two image views, a GIF view
 * and a subsampling scale view, together with the PreviewImageViewModel bound to them.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.view.GifPhotoView;
import com.pelnorel.android.shard.viewmodel.PreviewImageViewModel;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public abstract class FragmentPreviewImageBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final TextView infoText;
    public final GifPhotoView previewImageGif;
    public final ConstraintLayout container;
    public final SubsamplingScaleImageView previewImageSubSampling;
    /**
     * Stays null until something assigns it; nothing here sets it.
     */
    public PreviewImageViewModel viewModel;

    public FragmentPreviewImageBinding(Object bindingComponent, View root, ProgressBar progressBar,
            TextView infoText, GifPhotoView previewImageGif, ConstraintLayout container,
            SubsamplingScaleImageView previewImageSubSampling) {
        // Reserves five local field slots for observed values.
        super(bindingComponent, root, 5);
        this.progressBar = progressBar;
        this.infoText = infoText;
        this.previewImageGif = previewImageGif;
        this.container = container;
        this.previewImageSubSampling = previewImageSubSampling;
    }
}
