package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

public abstract class CwViewTaskMetaBinding extends ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT;

  static {
    // Must stay equal to the 0 handed to the super constructor.
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * Views are positional. taskMetaFlex sits between the assignees text and the limit label, and
   * the Impl forwards them in this same order.
   */
  public CwViewTaskMetaBinding(Object _bindingComponent, View _root,
      TextView taskMetaAssignees, FlexboxLayout taskMetaFlex, LinearLayout taskMetaLimitLabel) {
    super(_bindingComponent, _root, 0);
    this.taskMetaAssignees = taskMetaAssignees;
    this.taskMetaFlex = taskMetaFlex;
    this.taskMetaLimitLabel = taskMetaLimitLabel;
  }

  public final TextView taskMetaAssignees;

  public final FlexboxLayout taskMetaFlex;

  public final LinearLayout taskMetaLimitLabel;
}
