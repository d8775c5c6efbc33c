/*
 * Declares the passcode settings screen's views as final fields and keeps a
 * PassCodeSettingsViewModel in mViewModel for layout expressions. Subclasses supply the six views
 * in the constructor and implement setViewModel, which is how the view model reaches the bound
 * layout.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.viewmodel.PassCodeSettingsViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentPassCodeSettingsBinding extends ViewDataBinding {
    public final EditText passcodeEditText;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;
    public final TextView titleText;
    public final View divider;
    /**
     * Null until setViewModel is called; not final, because it can be replaced after construction.
     */
    public PassCodeSettingsViewModel mViewModel;

    public FragmentPassCodeSettingsBinding(Object _bindingComponent, View _root,
            EditText passcodeEditText, MaterialButton firstButton, MaterialButton secondButton,
            MaterialButton thirdButton, TextView titleText, View divider) {
        super(8, _root, _bindingComponent);
        this.passcodeEditText = passcodeEditText;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.titleText = titleText;
        this.divider = divider;
    }
    public abstract void setViewModel(PassCodeSettingsViewModel viewModel);

}
