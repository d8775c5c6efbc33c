/*
 * Abstract binding for a dialog layout, exposing a TextInputEditText as editText, a
 * CheckedTextView as providedCheck and a ConstraintLayout as layout. The constructor takes
 * providedCheck before layout, unlike the field order, so callers must pass arguments in that
 * parameter order.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class DialogProfileEditOrgBinding extends ViewDataBinding {
  public static final int NONE;

  public final TextInputEditText editText;

  public final ConstraintLayout layout;

  public final CheckedTextView providedCheck;

  static {
    NONE = 0;
  }

  public DialogProfileEditOrgBinding(Object _bindingComponent, View _root,
      TextInputEditText editText, CheckedTextView providedCheck, ConstraintLayout layout) {
    super(0, _root, _bindingComponent);
    this.editText = editText;
    this.providedCheck = providedCheck;
    this.layout = layout;
  }
}
