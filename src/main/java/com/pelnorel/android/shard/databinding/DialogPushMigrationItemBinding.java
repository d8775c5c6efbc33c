/*
 * Abstract binding for one push migration row, exposing the device name and last-use text views, a
 * radio button and the ConstraintLayout as root. The static bind method obtains the binding for an
 * already inflated view through the default component and the row layout's id, then casts the
 * result to this type.
 */
package com.pelnorel.android.shard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.ecstudio.chatworkandroid.R;

public abstract class DialogPushMigrationItemBinding extends ViewDataBinding {
  public static final int NONE;

  public final TextView deviceName;

  public final TextView lastUseDate;

  public final RadioButton radioButton;

  public final ConstraintLayout root;

  static {
    NONE = 0;
  }

  public DialogPushMigrationItemBinding(Object _bindingComponent, View _root,
      TextView deviceName, TextView lastUseDate, RadioButton radioButton,
      ConstraintLayout root) {
    // The trailing 0 is the local field count, so no fields are observed.
    super(_bindingComponent, _root, 0);
    this.deviceName = deviceName;
    this.lastUseDate = lastUseDate;
    this.radioButton = radioButton;
    this.root = root;
  }

  public static DialogPushMigrationItemBinding bind(View view) {
    return (DialogPushMigrationItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_push_migration_item);
  }
}
