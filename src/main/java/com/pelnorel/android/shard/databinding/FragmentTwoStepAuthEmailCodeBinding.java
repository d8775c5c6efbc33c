/*
 * Declares the view fields and view-model slot of the email-code screen binding, with setViewModel
 * left abstract for the binding subclass. The constructor only stores the views, matching
 * arguments by position, which differs from the field order.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.viewmodel.TwoStepAuthViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentTwoStepAuthEmailCodeBinding extends ViewDataBinding {
  public final EditText emailCodeEditText;

  public final TextView messageView;

  public final MaterialButton primaryButton;

  public final MaterialButton supportButton;

  public final View underlineView;

  public TwoStepAuthViewModel mViewModel;

  public FragmentTwoStepAuthEmailCodeBinding(Object _bindingComponent, View _root,
      EditText emailCodeEditText, MaterialButton primaryButton, View underlineView,
      TextView messageView, MaterialButton supportButton) {
    // Three is passed as the base class's count of observable local field slots.
    super(_bindingComponent, _root, 3);
    this.emailCodeEditText = emailCodeEditText;
    this.messageView = messageView;
    this.primaryButton = primaryButton;
    this.supportButton = supportButton;
    this.underlineView = underlineView;
  }

  public abstract void setViewModel(TwoStepAuthViewModel viewModel);
}
