/*
 * Declares the media picker screen's binding. It holds the empty-state group, the item grid and
 * the toolbar, which the subclass finds in the layout and passes to the constructor.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.GridView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMediaPickerBinding extends ViewDataBinding {
  public final Group pickerEmptyLayout;

  public final GridView pickerGridView;

  public final Toolbar pickerToolbar;

  public ActivityMediaPickerBinding(Object _bindingComponent, View _root,
      Group pickerEmptyLayout, GridView pickerGridView, Toolbar pickerToolbar) {
    // No local fields are observed, and the subclass's q always returns false.
    super(0, _root, _bindingComponent);
    this.pickerEmptyLayout = pickerEmptyLayout;
    this.pickerGridView = pickerGridView;
    this.pickerToolbar = pickerToolbar;
  }
}
