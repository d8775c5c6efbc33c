/*
 * Abstract holder for the file preview layout. It holds a card, the fragment container for the
 * file, an error banner with its action button, a progress bar and the FilePreviewViewModel
 * variable. FragmentFilePreviewBindingImpl implements setViewModel and derives each view's
 * visibility from the model's loading state.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.pelnorel.android.shard.viewmodel.FilePreviewViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class FragmentFilePreviewBinding extends ViewDataBinding {
    public final MaterialCardView cardView;
    public final FragmentContainerView fileContainer;
    public final TextView bannerMessage;
    public final MaterialButton actionButton;
    public final ProgressBar progressBar;
    /**
     * The Impl's setViewModel writes this field, and each e() pass reads it first. It may be null,
     * in which case every state-driven view is set GONE.
     */
    public FilePreviewViewModel mViewModel;
    public FragmentFilePreviewBinding(Object _bindingComponent, View _root
        , MaterialCardView cardView
        , FragmentContainerView fileContainer
        , TextView bannerMessage
        , MaterialButton actionButton
        , ProgressBar progressBar
    ) {
        super(1, _root, _bindingComponent);
        this.cardView = cardView;
        this.fileContainer = fileContainer;
        this.bannerMessage = bannerMessage;
        this.actionButton = actionButton;
        this.progressBar = progressBar;
    }
    public abstract void setViewModel(FilePreviewViewModel viewModel);
}
