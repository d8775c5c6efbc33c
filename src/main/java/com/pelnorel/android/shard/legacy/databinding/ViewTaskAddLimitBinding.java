/*
 * Declares the limit row's four views and its TaskAddViewModel slot; a concrete subclass supplies
 * setViewModel() and the binding logic.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.viewmodel.TaskAddViewModel;
import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class ViewTaskAddLimitBinding extends ViewDataBinding {

  /**
   * Set only through setViewModel and may be null. When it is null, every LiveData reference read
   * in executeBindings() stays null.
   */
  public TaskAddViewModel viewModel;

  public final ConstraintLayout wrapper;

  public final TextView title;

  public final SwitchMaterial limitSwitch;

  public final TextView description;

  public ViewTaskAddLimitBinding(Object _bindingComponent, View _root,
      ConstraintLayout wrapper, TextView title, SwitchMaterial limitSwitch, TextView description) {
    // 6 is the number of observed fields, one for each LiveData index 0 to 5 that the subclasses
    // register and switch on in onFieldChange().
    super(_bindingComponent, _root, 6);
    this.wrapper = wrapper;
    this.title = title;
    this.limitSwitch = limitSwitch;
    this.description = description;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind.
   */
  public abstract void setViewModel(TaskAddViewModel viewModel);
}
