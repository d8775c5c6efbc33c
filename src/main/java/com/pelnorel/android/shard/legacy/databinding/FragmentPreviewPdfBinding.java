/*
 * Declares the PDF preview's progress bar, info text, password input and its layout, submit
 * button, PDFView and container, plus the PreviewPdfViewModel bound to them. The subclass supplies
 * every view through the constructor.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.view.CwTextInputLayout;
import com.pelnorel.android.shard.viewmodel.PreviewPdfViewModel;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FragmentPreviewPdfBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final TextView infoText;
    public final TextInputEditText passwordInput;
    public final CwTextInputLayout passwordLayout;
    public final MaterialButton submitButton;
    public final PDFView pdfView;
    public final ConstraintLayout container;
    /**
     * Stays null until something assigns it; nothing here sets it.
     */
    public PreviewPdfViewModel viewModel;

    public FragmentPreviewPdfBinding(Object bindingComponent, View root, ProgressBar progressBar,
            TextView infoText, TextInputEditText passwordInput, CwTextInputLayout passwordLayout,
            MaterialButton submitButton, PDFView pdfView, ConstraintLayout container) {
        // Reserves three local field slots for observed values.
        super(bindingComponent, root, 3);
        this.progressBar = progressBar;
        this.infoText = infoText;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.submitButton = submitButton;
        this.pdfView = pdfView;
        this.container = container;
    }
}
