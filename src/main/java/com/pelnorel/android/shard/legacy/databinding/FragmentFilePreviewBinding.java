/*
 * Typed holder for the file preview screen: a banner card, the preview fragment container, a
 * message text, an action button and a progress bar. It also has a viewModel field that the
 * subclass reads when binding. The views are fixed at construction, while viewModel is set later.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.pelnorel.android.shard.viewmodel.FilePreviewViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class FragmentFilePreviewBinding extends ViewDataBinding {
    public FilePreviewViewModel viewModel;
    public final MaterialCardView bannerJumpDisableMessage;
    public final FragmentContainerView previewContainer;
    public final TextView disableMessageText;
    public final MaterialButton actionButton;
    public final ProgressBar progressBar;

    public FragmentFilePreviewBinding(Object _bindingComponent, View _root, MaterialCardView bannerJumpDisableMessage, FragmentContainerView previewContainer, TextView disableMessageText, MaterialButton actionButton, ProgressBar progressBar) {
        // The 1 reserves one local observable field, which the subclass fills with the view
        // model's loading state.
        super(_bindingComponent, _root, 1);
        this.bannerJumpDisableMessage = bannerJumpDisableMessage;
        this.previewContainer = previewContainer;
        this.disableMessageText = disableMessageText;
        this.actionButton = actionButton;
        this.progressBar = progressBar;
    }
}
