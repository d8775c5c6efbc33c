/*
 * Base binding for a dialog holding a single TimePicker. The constructor stores it and declares no
 * binding variables.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.TimePicker;

import androidx.databinding.ViewDataBinding;

public abstract class DialogTimePickerBinding extends ViewDataBinding {

  public final TimePicker timePicker;

  public DialogTimePickerBinding(Object _bindingComponent, View _root,
      TimePicker timePicker) {
    super(0, _root, _bindingComponent);
    this.timePicker = timePicker;
  }
}
