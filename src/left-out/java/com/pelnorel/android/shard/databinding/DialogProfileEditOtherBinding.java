/*
 * Abstract binding exposing a dialog layout's TextInputEditText as editText and its
 * CwTextInputLayout as inputLayout, both assigned once from the constructor. Its shape matches
 * DialogProfileEditChatworkidBinding, but it is a separate type, so the two are not
 * interchangeable.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.view.CwTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

public abstract class DialogProfileEditOtherBinding extends ViewDataBinding {
  public static final int NONE;

  public final TextInputEditText editText;

  public final CwTextInputLayout inputLayout;

  static {
    NONE = 0;
  }

  public DialogProfileEditOtherBinding(Object _bindingComponent, View _root,
      TextInputEditText editText, CwTextInputLayout inputLayout) {
    super(0, _root, _bindingComponent);
    this.editText = editText;
    this.inputLayout = inputLayout;
  }
}
