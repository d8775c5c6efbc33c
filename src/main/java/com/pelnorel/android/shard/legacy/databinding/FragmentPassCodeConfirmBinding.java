/*
 * Exposes the passcode confirm screen's input field, image, underline and biometric-unavailable
 * text as fields filled in by the subclass.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentPassCodeConfirmBinding extends ViewDataBinding {

    public final EditText passcodeText;
    public final ImageView passcodeImage;
    public final View passcodeUnderline;
    public final TextView unavailableBiometric;

    public FragmentPassCodeConfirmBinding(Object bindingComponent, View root, EditText passcodeText,
            ImageView passcodeImage, View passcodeUnderline, TextView unavailableBiometric) {
        // The 0 means no local fields are observed, so no change notifications reach this binding.
        super(bindingComponent, root, 0);
        this.passcodeText = passcodeText;
        this.passcodeImage = passcodeImage;
        this.passcodeUnderline = passcodeUnderline;
        this.unavailableBiometric = unavailableBiometric;
    }
}
