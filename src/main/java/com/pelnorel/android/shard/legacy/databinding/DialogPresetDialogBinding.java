/*
 * Exposes the GridView of a dialog layout as a final field, and tells ViewDataBinding that the
 * binding observes zero fields.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.GridView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogPresetDialogBinding extends ViewDataBinding {
  public final GridView gridView;

  public DialogPresetDialogBinding(Object bindingComponent, View root, GridView gridView) {
    super(bindingComponent, root, 0);
    this.gridView = gridView;
  }
}
