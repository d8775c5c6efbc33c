/*
 * Holds the text preview screen's progress bar and its title and body text views, fixed at
 * construction. A PreviewTextViewModel sits in mViewModel and stays null until a subclass's
 * setViewModel stores one.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.viewmodel.PreviewTextViewModel;

public abstract class FragmentPreviewTextBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final TextView titleText;
    public final TextView bodyText;
    public PreviewTextViewModel mViewModel;

    public FragmentPreviewTextBinding(Object _bindingComponent, View _root,
            ProgressBar progressBar, TextView titleText, TextView bodyText) {
        super(4, _root, _bindingComponent);
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }
    public abstract void setViewModel(PreviewTextViewModel viewModel);

}
