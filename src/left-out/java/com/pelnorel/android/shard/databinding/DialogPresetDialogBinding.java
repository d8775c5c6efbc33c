/*
 * Abstract binding exposing the layout's GridView as grid, set once from the constructor argument
 * supplied by a subclass.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.GridView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogPresetDialogBinding extends ViewDataBinding {
  public final GridView grid;

  public DialogPresetDialogBinding(Object _bindingComponent, View _root, GridView grid) {
    super(0, _root, _bindingComponent);
    this.grid = grid;
  }
}
