/*
 * Binds a layout whose only captured view is the TimePicker. ViewDataBinding.p is asked for one
 * view with no included layouts and no id map, and slot 0 of the result is cast straight to the
 * picker. With no variables, n() sets the single dirty bit, e() clears it, and q reports no
 * change.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.TimePicker;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.ecstudio.chatworkandroid.R;

public class DialogTimePickerBindingImpl extends DialogTimePickerBinding {

  public long dirtyFlags = -1L;

  public DialogTimePickerBindingImpl(View _root,
      DataBindingComponent bindingComponent) {
    super(bindingComponent, _root,
        (TimePicker) ViewDataBinding.p(bindingComponent, _root, 1, null, null)[0]);
    this.timePicker.setTag(null);
    _root.setTag(R.id.dataBinding, this);
    n();
  }

  @Override
  public final void n() {
    synchronized(this) {
      dirtyFlags = 1L;
    }
    s();
  }

  @Override
  public final boolean l() {
    synchronized(this) {
      return dirtyFlags != 0L;
    }
  }

  @Override
  public final boolean q(int localFieldId, int fieldId,
      Object object) {
    return false;
  }

  @Override
  public final void e() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }
}
