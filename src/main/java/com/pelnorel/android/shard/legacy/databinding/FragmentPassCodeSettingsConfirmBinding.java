/*
 * Declares the passcode confirmation settings views (the input, the cancel and second buttons, and
 * the divider) and holds the PassCodeSettingsConfirmViewModel they are bound to.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.viewmodel.PassCodeSettingsConfirmViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentPassCodeSettingsConfirmBinding extends ViewDataBinding {

    public final EditText passcodeEditText;
    public final MaterialButton passcodeCancel;
    public final MaterialButton buttonSecond;
    public final View dividerView;
    /**
     * Starts null; nothing here assigns it.
     */
    public PassCodeSettingsConfirmViewModel viewModel;

    public FragmentPassCodeSettingsConfirmBinding(Object bindingComponent, View root,
            EditText passcodeEditText, MaterialButton passcodeCancel, MaterialButton buttonSecond,
            View dividerView) {
        // Reserves four local field slots for observed values.
        super(bindingComponent, root, 4);
        this.passcodeEditText = passcodeEditText;
        this.passcodeCancel = passcodeCancel;
        this.buttonSecond = buttonSecond;
        this.dividerView = dividerView;
    }
}
