/*
 * Exposes the PDF preview screen's views as final fields: a progress bar, error text, a password
 * field inside a CwTextInputLayout with a submit button, the PDFView from the barteksc viewer
 * library and the root layout. A PreviewPdfViewModel is kept in mViewModel and is set only through
 * the abstract setViewModel that subclasses implement.
 */
package com.pelnorel.android.shard.databinding;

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
    public final TextView errorText;
    /**
     * Typed as TextInputEditText so callers get the material input field without casting; its
     * wrapping layout is the next field.
     */
    public final TextInputEditText passwordInput;
    public final CwTextInputLayout passwordLayout;
    public final MaterialButton submitButton;
    public final PDFView pdfView;
    public final ConstraintLayout rootLayout;
    public PreviewPdfViewModel mViewModel;

    public FragmentPreviewPdfBinding(Object _bindingComponent, View _root,
            ProgressBar progressBar, TextView errorText, TextInputEditText passwordInput,
            CwTextInputLayout passwordLayout, MaterialButton submitButton, PDFView pdfView,
            ConstraintLayout rootLayout) {
        super(3, _root, _bindingComponent);
        this.progressBar = progressBar;
        this.errorText = errorText;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.submitButton = submitButton;
        this.pdfView = pdfView;
        this.rootLayout = rootLayout;
    }
    public abstract void setViewModel(PreviewPdfViewModel viewModel);

}
