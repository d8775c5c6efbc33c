/*
 * Abstract binding for the push migration dialog, exposing its RecyclerView as list; the zero
 * passed to ViewDataBinding is the count of observed local fields.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogPushMigrationBinding extends ViewDataBinding {
  public static final int NONE;

  public final RecyclerView list;

  static {
    NONE = 0;
  }

  public DialogPushMigrationBinding(Object _bindingComponent, View _root, RecyclerView list) {
    super(_bindingComponent, _root, 0);
    this.list = list;
  }
}
