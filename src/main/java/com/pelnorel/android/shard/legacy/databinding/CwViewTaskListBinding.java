/*
 * Abstract binding whose single view reference, taskListView, is the root PelnorelTaskListView;
 * the zero passed to the base constructor means no fields are observed.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.syntax.widget.PelnorelTaskListView;

public abstract class CwViewTaskListBinding extends ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public CwViewTaskListBinding(Object _bindingComponent, View _root,
      PelnorelTaskListView taskListView) {
    super(_bindingComponent, _root, 0);
    this.taskListView = taskListView;
  }

  public final PelnorelTaskListView taskListView;
}
