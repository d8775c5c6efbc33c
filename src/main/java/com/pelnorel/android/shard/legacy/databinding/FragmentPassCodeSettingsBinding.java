/*
 * Declares the passcode settings screen's input, three buttons, status text and divider, plus the
 * PassCodeSettingsViewModel that a subclass binds to them.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.viewmodel.PassCodeSettingsViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentPassCodeSettingsBinding extends ViewDataBinding {
    public final EditText passcodeEditText;
    public final MaterialButton buttonFirst;
    public final MaterialButton buttonSecond;
    public final MaterialButton buttonThird;
    public final TextView statusText;
    public final View dividerView;
    /**
     * Nothing here assigns it, so it stays null until it is set.
     */
    public PassCodeSettingsViewModel viewModel;

    public FragmentPassCodeSettingsBinding(Object bindingComponent, View root,
            EditText passcodeEditText, MaterialButton buttonFirst, MaterialButton buttonSecond,
            MaterialButton buttonThird, TextView statusText, View dividerView) {
        // Reserves eight local field slots for observed values, which a subclass registers and
        // receives through onFieldChange.
        super(bindingComponent, root, 8);
        this.passcodeEditText = passcodeEditText;
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.buttonThird = buttonThird;
        this.statusText = statusText;
        this.dividerView = dividerView;
    }
}
