/*
 * Exposes the image preview screen's progress bar, error text, GIF view, root layout and
 * subsampling image view, and carries a PreviewImageViewModel for layout expressions. Subclasses
 * fill all five views through the constructor and implement setViewModel. The view model lives in
 * mViewModel and is null until set.
 */
package com.pelnorel.android.shard.databinding;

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
    public final TextView errorText;
    public final GifPhotoView gifImage;
    public final ConstraintLayout rootLayout;
    /**
     * A view from the subsampling-scale-image-view library, held beside the GIF view rather than
     * in place of it.
     */
    public final SubsamplingScaleImageView subsamplingImage;
    public PreviewImageViewModel mViewModel;

    public FragmentPreviewImageBinding(Object _bindingComponent, View _root,
            ProgressBar progressBar, TextView errorText, GifPhotoView gifImage,
            ConstraintLayout rootLayout, SubsamplingScaleImageView subsamplingImage) {
        super(5, _root, _bindingComponent);
        this.progressBar = progressBar;
        this.errorText = errorText;
        this.gifImage = gifImage;
        this.rootLayout = rootLayout;
        this.subsamplingImage = subsamplingImage;
    }
    public abstract void setViewModel(PreviewImageViewModel viewModel);

}
