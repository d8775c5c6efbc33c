/*
 * Exposes the passcode confirm screen's input field, lock image, underline and biometric notice as
 * final fields, filled once by the implementing subclass. The underline is held as a plain View,
 * so callers get only View operations on it without casting.
 */
package com.pelnorel.android.shard.databinding;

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

    public FragmentPassCodeConfirmBinding(Object _bindingComponent, View _root,
            EditText passcodeText, ImageView passcodeImage, View passcodeUnderline,
            TextView unavailableBiometric) {
        super(0, _root, _bindingComponent);
        this.passcodeText = passcodeText;
        this.passcodeImage = passcodeImage;
        this.passcodeUnderline = passcodeUnderline;
        this.unavailableBiometric = unavailableBiometric;
    }

}
