/*
 * Exposes a TextInputEditText, a CheckedTextView and the enclosing ConstraintLayout as final
 * fields, and offers bind to wrap a view already inflated from the dialog_profile_edit_org layout.
 * ViewDataBinding is told that the binding observes no fields.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import jp.ecstudio.chatworkandroid.R;

public abstract class DialogProfileEditOrgBinding extends ViewDataBinding {
  public static final int NONE;

  public final TextInputEditText editText;

  public final CheckedTextView profileEditOrgProvided;

  public final ConstraintLayout constraintLayout;

  static {
    NONE = 0;
  }

  /**
   * The order is editText, profileEditOrgProvided, constraintLayout. DialogProfileEditOrgBindingImpl
   * forwards its arguments in this same order.
   */
  public DialogProfileEditOrgBinding(Object bindingComponent, View root,
      TextInputEditText editText, CheckedTextView profileEditOrgProvided,
      ConstraintLayout constraintLayout) {
    super(bindingComponent, root, 0);
    this.editText = editText;
    this.profileEditOrgProvided = profileEditOrgProvided;
    this.constraintLayout = constraintLayout;
  }

  /**
   * Goes through the default binding component. The cast holds only when the view was inflated
   * from dialog_profile_edit_org.
   */
  public static DialogProfileEditOrgBinding bind(View view) {
    return (DialogProfileEditOrgBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_profile_edit_org);
  }
}
