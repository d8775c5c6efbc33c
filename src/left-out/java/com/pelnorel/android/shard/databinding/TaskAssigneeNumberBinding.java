/*
 * Abstract base for a binding that exposes one TextView, assigneeNumber. The constructor sets it
 * once, from a view a subclass has already found and cast.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TaskAssigneeNumberBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final TextView assigneeNumber;

  static {
    DEFAULT_VALUE = 0;
  }

  public TaskAssigneeNumberBinding(Object _bindingComponent, View _root,
      TextView assigneeNumber) {
    super(0, _root, _bindingComponent);
    this.assigneeNumber = assigneeNumber;
  }
}
