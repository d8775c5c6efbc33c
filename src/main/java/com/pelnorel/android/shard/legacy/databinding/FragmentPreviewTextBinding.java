/*
 * Declares the text preview's progress bar, info text and text view, plus the PreviewTextViewModel
 * bound to them.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.viewmodel.PreviewTextViewModel;

public abstract class FragmentPreviewTextBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final TextView infoText;
    public final TextView textView;
    public PreviewTextViewModel viewModel;

    public FragmentPreviewTextBinding(Object bindingComponent, View root, ProgressBar progressBar,
            TextView infoText, TextView textView) {
        // Reserves one local field slot for an observed value; viewModel stays null until it is
        // assigned.
        super(bindingComponent, root, 1);
        this.progressBar = progressBar;
        this.infoText = infoText;
        this.textView = textView;
    }
}
