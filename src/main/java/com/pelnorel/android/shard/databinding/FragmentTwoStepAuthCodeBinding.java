/*
 * Declares the view fields and view-model slot exposed by the two-step code screen binding, with
 * setViewModel left to the binding subclass. The constructor only stores the views it is handed;
 * messageView is a TextView here, and the parameter order, not the field order, decides which
 * argument lands in which field.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.viewmodel.TwoStepAuthViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentTwoStepAuthCodeBinding extends ViewDataBinding {
  public final MaterialButton backupCodeButton;

  public final EditText codeEditText;

  public final MaterialButton nextButton;

  public final View underlineView;

  public final TextView messageView;

  public final MaterialButton supportButton;

  public TwoStepAuthViewModel mViewModel;

  public FragmentTwoStepAuthCodeBinding(Object _bindingComponent, View _root,
      MaterialButton backupCodeButton, EditText codeEditText, MaterialButton nextButton,
      View underlineView, TextView messageView, MaterialButton supportButton) {
    // Four is the count of LiveData slots, ids 0 to 3, that the subclass observes.
    super(_bindingComponent, _root, 4);
    this.backupCodeButton = backupCodeButton;
    this.codeEditText = codeEditText;
    this.nextButton = nextButton;
    this.underlineView = underlineView;
    this.messageView = messageView;
    this.supportButton = supportButton;
  }

  public abstract void setViewModel(TwoStepAuthViewModel viewModel);
}
