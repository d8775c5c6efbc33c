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
    public final GifPhotoView gifPhotoView;
    public final ConstraintLayout container;
    public final SubsamplingScaleImageView imageView;
    public PreviewImageViewModel viewModel;

    public FragmentPreviewImageBinding(Object bindingComponent, View root, ProgressBar progressBar,
            TextView infoText, GifPhotoView gifPhotoView, ConstraintLayout container,
            SubsamplingScaleImageView imageView) {
        super(bindingComponent, root, 5);
        this.progressBar = progressBar;
        this.infoText = infoText;
        this.gifPhotoView = gifPhotoView;
        this.container = container;
        this.imageView = imageView;
    }
}
