package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the room deletion confirmation's three check rows; DialogDeleteRoomConfirmBindingImpl
 * sets every field once, in its constructor.
 */
public abstract class DialogDeleteRoomConfirmBinding extends ViewDataBinding {
  public final Flow deleteRoomCheckLayout1;

  public final Flow deleteRoomCheckLayout2;

  public final Flow deleteRoomCheckLayout3;

  public final CheckBox deleteRoomCheckBox1;

  public final CheckBox deleteRoomCheckBox2;

  public final CheckBox deleteRoomCheckBox3;

  public DialogDeleteRoomConfirmBinding(Object _bindingComponent, View _root,
      Flow deleteRoomCheckLayout1, Flow deleteRoomCheckLayout2, Flow deleteRoomCheckLayout3,
      CheckBox deleteRoomCheckBox1, CheckBox deleteRoomCheckBox2, CheckBox deleteRoomCheckBox3) {
    // The 0 matches the Impl's onFieldChange(), which handles no observed fields.
    super(_bindingComponent, _root, 0);
    this.deleteRoomCheckLayout1 = deleteRoomCheckLayout1;
    this.deleteRoomCheckLayout2 = deleteRoomCheckLayout2;
    this.deleteRoomCheckLayout3 = deleteRoomCheckLayout3;
    this.deleteRoomCheckBox1 = deleteRoomCheckBox1;
    this.deleteRoomCheckBox2 = deleteRoomCheckBox2;
    this.deleteRoomCheckBox3 = deleteRoomCheckBox3;
  }
}
