/*
 * Abstract base binding for the maintenance layout, holding its root layout, action button and
 * toolbar as final references set once in the constructor.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ActivityMaintenanceBinding extends ViewDataBinding {
  public final MaterialButton actionButton;

  public final ConstraintLayout rootLayout;

  public final Toolbar toolbar;

  /**
   * rootLayout comes first here, unlike in the field order, so callers must pass the views in
   * parameter order.
   */
  public ActivityMaintenanceBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, MaterialButton actionButton, Toolbar toolbar) {
    super(0, _root, _bindingComponent);
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.toolbar = toolbar;
  }
}
