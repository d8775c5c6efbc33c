/*
 * Declares the view fields and view-model slot that the backup-code screen binding exposes,
 * leaving setViewModel to the subclass that performs the binding. The constructor only stores the
 * views it is given; their parameter order differs from the field order, so callers must pass them
 * by position as the parameter list shows.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.viewmodel.TwoStepAuthViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentTwoStepAuthBackupCodeBinding extends ViewDataBinding {
  public final MaterialButton backupButton;

  public final MaterialButton cancelButton;

  public final EditText codeEditText;

  public final MaterialButton nextButton;

  public final MaterialButton primaryButton;

  public final MaterialButton supportButton;

  public final View underlineView;

  public TwoStepAuthViewModel mViewModel;

  public FragmentTwoStepAuthBackupCodeBinding(Object _bindingComponent, View _root,
      MaterialButton backupButton, EditText codeEditText, MaterialButton nextButton,
      View underlineView, MaterialButton primaryButton, MaterialButton cancelButton,
      MaterialButton supportButton) {
    // Five is the number of LiveData slots the subclass registers, ids 0 to 4.
    super(_bindingComponent, _root, 5);
    this.backupButton = backupButton;
    this.codeEditText = codeEditText;
    this.nextButton = nextButton;
    this.underlineView = underlineView;
    this.primaryButton = primaryButton;
    this.cancelButton = cancelButton;
    this.supportButton = supportButton;
  }

  public abstract void setViewModel(TwoStepAuthViewModel viewModel);
}
