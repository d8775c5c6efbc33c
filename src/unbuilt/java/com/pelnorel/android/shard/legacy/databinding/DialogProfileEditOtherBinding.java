package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.view.CwTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

public abstract class DialogProfileEditOtherBinding extends ViewDataBinding {
  public static final int NONE;

  public final TextInputEditText editText;

  public final CwTextInputLayout inputLayout;

  static {
    // NONE is always 0.
    NONE = 0;
  }

  /**
   * editText must come before inputLayout. The Impl passes bindings slot 1 and then slot 2 in that
   * order.
   */
  public DialogProfileEditOtherBinding(Object bindingComponent, View root,
      TextInputEditText editText, CwTextInputLayout inputLayout) {
    super(bindingComponent, root, 0);
    this.editText = editText;
    this.inputLayout = inputLayout;
  }
}
