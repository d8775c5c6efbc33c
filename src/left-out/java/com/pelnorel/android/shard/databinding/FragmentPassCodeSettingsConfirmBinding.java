/*
 * Same shape as the settings binding but for the confirm step: one input field, two buttons and a
 * divider, plus a PassCodeSettingsConfirmViewModel supplied through the abstract setViewModel.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.viewmodel.PassCodeSettingsConfirmViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentPassCodeSettingsConfirmBinding extends ViewDataBinding {
    public final EditText passcodeEditText;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final View divider;
    /**
     * Null until setViewModel runs; subclasses store the view model here so the layout can read
     * it.
     */
    public PassCodeSettingsConfirmViewModel mViewModel;

    public FragmentPassCodeSettingsConfirmBinding(Object _bindingComponent, View _root,
            EditText passcodeEditText, MaterialButton firstButton, MaterialButton secondButton,
            View divider) {
        super(4, _root, _bindingComponent);
        this.passcodeEditText = passcodeEditText;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.divider = divider;
    }
    public abstract void setViewModel(PassCodeSettingsConfirmViewModel viewModel);

}
