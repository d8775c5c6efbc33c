/*
 * Abstract base for a task assignee binding that exposes one ImageView, assignee. The constructor
 * stores it once, from a view the subclass has already mapped.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class TaskAssigneeBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final ImageView assignee;

  static {
    DEFAULT_VALUE = 0;
  }

  public TaskAssigneeBinding(Object _bindingComponent, View _root,
      ImageView assignee) {
    super(0, _root, _bindingComponent);
    this.assignee = assignee;
  }
}
