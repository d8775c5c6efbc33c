package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CwViewDeletedChatBinding extends ViewDataBinding {

  /**
   * Must stay equal to the 0 passed to the super constructor; change both together.
   */
  public static final int LOCAL_FIELD_COUNT;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public CwViewDeletedChatBinding(Object _bindingComponent, View _root, TextView deletedChatMessage) {
    super(_bindingComponent, _root, 0);
    this.deletedChatMessage = deletedChatMessage;
  }

  public final TextView deletedChatMessage;
}
